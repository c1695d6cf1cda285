/*
 * Adapts the cart's flat row list. A row with id 0 shows only its shop's name and note. Other rows
 * show the product's select mark, name, price and quantity, and get a CartRowClickListener per
 * button, each carrying a code.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopCartView;

import java.util.ArrayList;

/** The cart's rows: a shop's header, then its items with selection, quantity and removal. */
public final class CartAdapter extends BaseAdapter {
    final WeShopCartView cartView;
    final BaseActivity activity;
    private ArrayList items;

    public CartAdapter(WeShopCartView cartView, BaseActivity activity, ArrayList items) {
        this.cartView = cartView;
        this.activity = activity;
        this.items = items;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused, and every visible part and listener is reset below, so
        // nothing from its last row leaks through.
        if (view == null)
            view = LayoutInflater.from(activity).inflate(R.layout.shop_cart_item, null);
        CartItem item = (CartItem) items.get(position);
        boolean header = item.id == 0;
        view.findViewById(R.id.shop_cart_header).setVisibility(header ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.shop_cart_row).setVisibility(header ? View.GONE : View.VISIBLE);
        if (header) {
            ((TextView) view.findViewById(R.id.shop_cart_header)).setText(item.name + "  " + item.groupNote);
            return view;
        }
        ((ImageView) view.findViewById(R.id.shop_cart_select)).setImageResource(item.selected ? R.drawable.shop_select_on : R.drawable.shop_select_off);
        ((TextView) view.findViewById(R.id.shop_cart_name)).setText(item.name + "\n¥" + String.format("%.2f", item.price));
        ((TextView) view.findViewById(R.id.shop_cart_quantity)).setText(String.valueOf(item.quantity));
        // Minus is disabled at quantity 1, so through the enabled button that listener never gets
        // 0.
        view.findViewById(R.id.shop_cart_minus).setEnabled(item.quantity > 1);
        // Codes passed: -1 for the select mark, -2 for the name, the new quantity for minus and
        // plus, and 0 for remove.
        view.findViewById(R.id.shop_cart_select).setOnClickListener(new CartRowClickListener(this, item, -1));
        view.findViewById(R.id.shop_cart_name).setOnClickListener(new CartRowClickListener(this, item, -2));
        view.findViewById(R.id.shop_cart_minus).setOnClickListener(new CartRowClickListener(this, item, item.quantity - 1));
        view.findViewById(R.id.shop_cart_plus).setOnClickListener(new CartRowClickListener(this, item, item.quantity + 1));
        view.findViewById(R.id.shop_cart_remove).setOnClickListener(new CartRowClickListener(this, item, 0));
        return view;
    }
}
