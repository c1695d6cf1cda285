/*
 * Backs a list of shipment tracking entries. It serves rows from a list of LogisticItem objects,
 * inflates the row layout only for views that carry no holder, and caches the row's views in a
 * LogisticItemViewHolder stored as the tag. Each row then gets first-row or normal styling, an
 * optional date heading, the time of day and the content text.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {
    private BaseActivity activity;
    private LayoutInflater inflater;
    private WeShopLogisticView logisticView;
    private List items;

    public LogisticAdapter(WeShopLogisticView weShopLogisticView, BaseActivity baseActivity, List list) {
        this.logisticView = weShopLogisticView;
        this.activity = baseActivity;
        this.inflater = LayoutInflater.from(this.activity);
        this.items = list;
    }

    /**
     * This replaces the backing list only. The caller must call notifyDataSetChanged afterwards,
     * as LogisticResultRunnable does, or the list does not redraw.
     */
    public final void updateData(List itemList) {
        this.items = itemList;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LogisticItemViewHolder viewHolder;
        // A recycled view without a tag is treated as new, so the cast in the else branch only
        // runs on a view that has a tag.
        if (convertView == null || convertView.getTag() == null) {
            viewHolder = new LogisticItemViewHolder(this.logisticView);
            // With a null parent, layout parameters from the row layout's root are not applied.
            convertView = this.inflater.inflate(R.layout.ws_order_logistic_item, null);
            viewHolder.dateText = convertView.findViewById(R.id.feed_time);
            viewHolder.timeText = convertView.findViewById(R.id.logistic_time);
            viewHolder.contentText = convertView.findViewById(R.id.logistic_content);
            viewHolder.rowLayout = convertView.findViewById(R.id.logistic_row);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LogisticItemViewHolder) convertView.getTag();
        }
        // The newest entry is highlighted
        if (position == 0) {
            viewHolder.rowLayout.setBackgroundResource(R.drawable.order_logistic_first);
            viewHolder.timeText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
            viewHolder.contentText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
        } else {
            viewHolder.rowLayout.setBackgroundResource(R.drawable.order_logistic_row);
            viewHolder.timeText.setTextColor(Color.parseColor("#444649"));
            viewHolder.contentText.setTextColor(Color.parseColor("#444649"));
        }
        LogisticItem currentItem = (LogisticItem) this.items.get(position);
        // An empty label means the entry falls on the same day as the entry before it, as
        // LogisticResultRunnable sets. GONE removes the heading's space as well as its text.
        if (currentItem.dateLabel.equals("")) {
            viewHolder.dateText.setVisibility(View.GONE);
        } else {
            viewHolder.dateText.setVisibility(View.VISIBLE);
            viewHolder.dateText.setText(currentItem.dateLabel);
        }
        // This keeps the text from just after the first space up to the last colon, so a time
        // ending in " 14:32:10" shows "14:32". The time must have a colon after its first space,
        // or substring throws.
        viewHolder.timeText.setText(currentItem.time.substring(currentItem.time.indexOf(" ") + 1, currentItem.time.lastIndexOf(":")));
        viewHolder.contentText.setText(currentItem.content);
        return convertView;
    }
}
