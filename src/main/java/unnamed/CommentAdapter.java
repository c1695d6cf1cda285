/*
 * Binds a list of Comment objects to plain TextViews, one row per comment, and reuses a recycled
 * view when one is given.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2749879.view.WeShopDetailPageView;

import java.util.ArrayList;

/** The first comments of a product's page: name and time, then the text. */
public final class CommentAdapter extends BaseAdapter {
    private WeShopDetailPageView view;
    /**
     * Holds the caller's list object itself, not a copy. CommentPostSuccessRunnable changes that
     * list and then calls notifyDataSetChanged.
     */
    private ArrayList comments;

    public CommentAdapter(WeShopDetailPageView view, ArrayList comments) {
        this.view = view;
        this.comments = comments;
    }

    public final int getCount() {
        return comments.size();
    }

    public final Object getItem(int position) {
        return comments.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes any recycled view came from this adapter and is therefore a TextView.
        TextView row = convertView == null ? new TextView(view.getContext()) : (TextView) convertView;
        Comment comment = (Comment) comments.get(position);
        // Two spaces separate name and time; for example name "A", time "10:00" and content "hi"
        // give "A  10:00\nhi".
        row.setText(comment.name + "  " + comment.time + "\n" + comment.content);
        return row;
    }
}
