/*
 * Adapts a shared message list to rows built in code rather than inflated. Each row is a vertical
 * LinearLayout: child 0 is the time and child 1 the message text. Recycled rows are read back by
 * child index, not through a holder, so both children must stay in that order. The list is kept by
 * reference, not copied.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

/** The conversation's rows: the time when it is shown, then the message, own ones on the right. */
public final class MessageHistoryAdapter extends BaseAdapter {
    private final BaseActivity activity;
    private final ArrayList<MessageItem> messages;

    public MessageHistoryAdapter(WeShopMessageHistroyListView view, BaseActivity activity, ArrayList<MessageItem> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    public int getCount() {
        return messages.size();
    }

    public Object getItem(int position) {
        return messages.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are built only when there is nothing to recycle; a recycled row keeps its two
        // children.
        if (convertView == null) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.VERTICAL);
            // setPadding takes pixels, not dp.
            row.setPadding(12, 6, 12, 6);
            TextView time = new TextView(activity);
            time.setGravity(Gravity.CENTER_HORIZONTAL);
            time.setTextSize(12);
            row.addView(time, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            row.addView(new TextView(activity), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            convertView = row;
        }
        MessageItem message = messages.get(position);
        // The indexes match the order in which the children were added above.
        TextView time = (TextView) ((ViewGroup) convertView).getChildAt(0);
        TextView text = (TextView) ((ViewGroup) convertView).getChildAt(1);
        time.setText(message.time);
        // Visibility is set on every bind because a recycled row may have hidden its time. An
        // empty time uses GONE, so the row takes no space for it.
        time.setVisibility(message.time.equals("") ? View.GONE : View.VISIBLE);
        // For example, name "Shop" and content "hi" show as "Shop：hi", with a full-width colon.
        text.setText(message.name + "：" + message.content);
        // Gravity is set again on every bind, because a recycled row may have held a message from
        // the other side.
        text.setGravity(message.mine ? Gravity.RIGHT : Gravity.LEFT);
        return convertView;
    }
}
