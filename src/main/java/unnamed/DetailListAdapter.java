/*
 * Shows a detail tab's list as plain TextViews, one per element. A DetailBlock becomes its author
 * name, text runs and date. A LoadMoreItem becomes a clickable label whose taps go to
 * LoadMoreClickListener with this adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.WeiboDetailPageView;

import java.util.ArrayList;

/** A tab's rows (DetailBlock: author, text, date) and its trailing load-more row. */
public final class DetailListAdapter extends BaseAdapter {
    final WeiboDetailPageView view;
    final BaseActivity activity;
    public ArrayList items;

    public DetailListAdapter(WeiboDetailPageView view, BaseActivity activity, ArrayList items) {
        this.view = view;
        this.activity = activity;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int pos) {
        return items.get(pos);
    }

    public long getItemId(int pos) {
        return pos;
    }

    public View getView(int pos, View v, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; otherwise a new one is made.
        TextView row = v instanceof TextView ? (TextView) v : new TextView(activity);
        row.setPadding(8, 12, 8, 12);
        Object item = items.get(pos);
        if (item instanceof LoadMoreItem) {
            row.setText(((LoadMoreItem) item).label);
            row.setOnClickListener(new LoadMoreClickListener(this));
        } else {
            DetailBlock block = (DetailBlock) item;
            // The separator is a full-width colon. For example, author "A", parts "hi" and "!",
            // and date "D" give "A：hi!\nD".
            StringBuilder text = new StringBuilder(block.author.name + "：");
            for (DetailTextPart part : block.textParts)
                text.append(part.text);
            row.setText(text.append("\n").append(block.dateText));
            // Clears the listener and clickability that a recycled load-more row may still carry.
            row.setOnClickListener(null);
            row.setClickable(false);
        }
        return row;
    }
}
