/*
 * Adapts a raw list into rows that are one TextView each. Only GalleryItem elements show text,
 * taken from their title; any other element gives an empty row. The list is kept by reference and
 * exposed as a public field.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.CListView;

/** Notice rows of a list: one line of text each. */
public class NoticeAdapter extends BaseAdapter {
    public ArrayList items;
    private final BaseActivity activity;

    public NoticeAdapter(CListView listView, BaseActivity activity, Object displayOptions, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise a new one is made.
        TextView text = view instanceof TextView ? (TextView) view : new TextView(activity);
        // Padding is set again on every bind and is in pixels.
        text.setPadding(16, 16, 16, 16);
        // The text is always set, so a recycled row never keeps an earlier title.
        text.setText(items.get(position) instanceof GalleryItem ? ((GalleryItem) items.get(position)).title : "");
        return text;
    }
}
