/*
 * Adapts conversation summaries to rows built entirely in code. A row has a square avatar, a
 * weighted column with name and last message, and a side column with time and an unread badge. A
 * MessageLastViewHolder stored as the row's tag carries these views across recycling, so binding
 * only refills them. Avatars load through the activity's image loader with its placeholder. Each
 * bind sets a fresh click listener built from the item's action.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.WeShopMessageLastListView;

import java.util.ArrayList;

/** The conversations: avatar, name, time, last message and unread count; a tap opens the conversation. */
public final class MessageLastAdapter extends BaseAdapter {
    private final WeShopMessageLastListView view;
    private final BaseActivity activity;
    private final ArrayList<MessageItem> items;

    public MessageLastAdapter(WeShopMessageLastListView view, BaseActivity activity, ArrayList<MessageItem> items) {
        this.view = view;
        this.activity = activity;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        MessageLastViewHolder holder;
        // New rows create the holder and all views together. The tag set below is what the else
        // branch reads back.
        if (convertView == null) {
            holder = new MessageLastViewHolder(view);
            LinearLayout row = new LinearLayout(activity);
            row.setPadding(12, 8, 12, 8);
            // The avatar uses this one value for width and height, so it stays square.
            int size = DisplayUtil.dipToPx(activity, 44);
            holder.avatarView = new ImageView(activity);
            row.addView(holder.avatarView, new LinearLayout.LayoutParams(size, size));
            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(12, 0, 12, 0);
            holder.nameView = new TextView(activity);
            holder.contentView = new TextView(activity);
            // A single line stops a long last message from making the row taller.
            holder.contentView.setSingleLine(true);
            texts.addView(holder.nameView);
            texts.addView(holder.contentView);
            // Width 0 with weight 1 gives the text column all the width that the avatar and side
            // column leave free.
            row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout side = new LinearLayout(activity);
            side.setOrientation(LinearLayout.VERTICAL);
            holder.timeView = new TextView(activity);
            holder.timeView.setTextSize(12);
            holder.countView = new TextView(activity);
            holder.countView.setBackgroundColor(activity.getResources().getColor(cn.zhui.client2749879.R.color.message_unread));
            // Opaque white text on the unread colour background.
            holder.countView.setTextColor(0xFFFFFFFF);
            side.addView(holder.timeView);
            side.addView(holder.countView);
            row.addView(side);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (MessageLastViewHolder) convertView.getTag();
        }
        MessageItem item = items.get(position);
        activity.imageLoader.loadImage(activity, item.avatarUrl, holder.avatarView, activity.placeholder, 0, 0, null, 0);
        holder.nameView.setText(item.name);
        holder.timeView.setText(item.time);
        holder.contentView.setText(item.content);
        // Concatenating with an empty string turns the int into text. setText with a bare int
        // would be taken as a resource id.
        holder.countView.setText("" + item.unread);
        // Zero unread hides the badge with GONE. Visibility is set either way, so a recycled row
        // never keeps an old badge.
        holder.countView.setVisibility(item.unread > 0 ? View.VISIBLE : View.GONE);
        // A new listener on every bind makes a recycled row open its current conversation, not an
        // earlier one. item.action is null when the message had no action object.
        convertView.setOnClickListener(new ConversationClickListener(activity, item.action));
        return convertView;
    }
}
