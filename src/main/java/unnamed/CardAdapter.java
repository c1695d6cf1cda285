/*
 * Lays out a list as rows of cards, `columns` to a row. Each card shows a MapEntry's image, title
 * and description, and clicking it runs the entry's action. Rows are rebuilt on every getView
 * call, so no view state is carried between rows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.CListView;

/** Card rows of a list: each entry's image, title and description, `columns` cards to a row. */
public class CardAdapter extends BaseAdapter {
    /**
     * A raw list; items that are not MapEntry take no card but still count toward row positions.
     */
    public ArrayList items;
    /**
     * Must be at least 1: it is a divisor in getCount and getView.
     */
    public int columns = 1;
    final CListView listView;
    final BaseActivity activity;
    private final Object displayOptions;

    public CardAdapter(CListView listView, BaseActivity activity, Object displayOptions, ArrayList items) {
        this.listView = listView;
        this.activity = activity;
        this.displayOptions = displayOptions;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Rounds up so a partial last row is shown: 7 items in 3 columns give (7 + 2) / 3 = 3
        // rows.
        return (items.size() + columns - 1) / columns;
    }

    @Override
    public Object getItem(int position) {
        // A row stands for its first item, at position * columns.
        return items.get(position * columns);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The recycled view is ignored and a new row is built each time.
        LinearLayout row = new LinearLayout(activity);
        // For a 720 px screen and 3 columns: cell 240, image 240 - 16 = 224 by 224 * 3 / 4 = 168.
        // One column uses a 64 dp image beside the text instead.
        int width = activity.screenWidth / columns;
        // Stops at the list's end, so the last row may hold fewer cards.
        for (int i = position * columns; i < items.size() && i < (position + 1) * columns; i++) {
            if (!(items.get(i) instanceof MapEntry))
                continue;
            MapEntry entry = (MapEntry) items.get(i);
            LinearLayout card = new LinearLayout(activity);
            card.setOrientation(columns > 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            card.setPadding(8, 8, 8, 8);
            int imageWidth = columns > 1 ? width - 16 : DisplayUtil.dipToPx(activity, 64);
            ImageView image = new ImageView(activity);
            card.addView(image, new LinearLayout.LayoutParams(imageWidth, imageWidth * 3 / 4));
            activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, entry.detail.mapItem.imageUrl, imageWidth), image, displayOptions, imageWidth, imageWidth * 3 / 4, null, 0);
            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(8, 0, 0, 0);
            TextView title = new TextView(activity);
            title.setText(entry.detail.mapItem.title);
            title.setTextSize(16);
            texts.addView(title);
            TextView description = new TextView(activity);
            description.setText(entry.detail.mapItem.description);
            texts.addView(description);
            card.addView(texts);
            card.setOnClickListener(new CardClickListener(this, entry));
            row.addView(card, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return row;
    }
}
