/*
 * Lists the order cart's shop groups as vertical rows, building each row from scratch on every
 * getView call. It reads two lists that the cart view holds and that line up by position. In
 * shopGroups, element 0 of each entry is the shop header and the rest are order lines. In
 * comments, the entry at the same position holds that shop's note. Each row's note field writes
 * back into its Comment through a watcher, so typed notes survive the row being rebuilt.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopOrderCartView;

/** The order-cart screen's shops: each one's lines, its shipping fee and a note to the seller. */
public final class OrderCartShopAdapter extends BaseAdapter {
    private final WeShopOrderCartView view;

    public OrderCartShopAdapter(WeShopOrderCartView view) {
        this.view = view;
    }

    @Override
    public final int getCount() {
        return view.shopGroups.size();
    }

    @Override
    public final Object getItem(int position) {
        return view.shopGroups.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so every call makes new views and no note field is ever
        // shared between two shops.
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(16, 16, 16, 16);
        // The header cast assumes element 0 of every shop group is a ShopGroupHead; the loop below
        // then casts each later element to OrderItem.
        ShopGroupHead head = (ShopGroupHead) view.shopGroups.get(position).get(0);
        TextView shop = new TextView(parent.getContext());
        shop.setText(head.name);
        shop.setTypeface(Typeface.DEFAULT_BOLD);
        row.addView(shop);
        for (Object line : view.shopGroups.get(position).subList(1, view.shopGroups.get(position).size())) {
            TextView item = new TextView(parent.getContext());
            // For a line named Tea with price amount 9.90, symbol $ and count 2, this shows "Tea
            // $9.90 ×2".
            item.setText(((OrderItem) line).name + "  " + ((OrderItem) line).price.format() + " ×" + ((OrderItem) line).count);
            row.addView(item);
        }
        TextView fee = new TextView(parent.getContext());
        fee.setId(R.id.order_cart_fee);
        fee.setText(head.feeLabel + " " + head.feeText);
        row.addView(fee);
        EditText note = new EditText(parent.getContext());
        note.setId(R.id.order_cart_note);
        note.setHint(R.string.order_comment_hint);
        note.setText(view.comments.get(position).text);
        // The watcher is attached after setText, so filling in the saved note does not pass
        // through it.
        note.addTextChangedListener(new OrderCommentWatcher(view.comments.get(position)));
        row.addView(note);
        return row;
    }
}
