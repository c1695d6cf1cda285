/*
 * Shows each liker's name in a single-line TextView, building rows in code with no layout file.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2749879.view.WeShopDetailPageView;

import java.util.ArrayList;

/** The grid of the users who like a product: their names. */
public final class LikerAdapter extends BaseAdapter {
    private WeShopDetailPageView view;
    private ArrayList likers;

    public LikerAdapter(WeShopDetailPageView view, ArrayList likers) {
        this.view = view;
        this.likers = likers;
    }

    public final int getCount() {
        return likers.size();
    }

    public final Object getItem(int position) {
        return likers.get(position);
    }

    public final long getItemId(int position) {
        // Item ids are the users' ids, so they stay with a liker when the list shifts after a
        // like.
        return ((ListEntry) likers.get(position)).id;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is cast straight to TextView, which holds as long as this grid only
        // shows this adapter's rows.
        TextView name = convertView == null ? new TextView(view.getContext()) : (TextView) convertView;
        name.setSingleLine(true);
        name.setText(((ListEntry) likers.get(position)).name);
        return name;
    }
}
