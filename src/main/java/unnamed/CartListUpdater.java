/*
 * Shows the cart screen from the cart result the view holds: either the empty-state panel or a
 * list built from the result's groups. The flat row list is stored back on the view and handed to
 * a new CartAdapter that the list view uses.
 */
package unnamed;

import cn.zhui.client2749879.R;
import android.view.View;

import cn.zhui.client2749879.view.WeShopCartView;

import java.util.ArrayList;

public final class CartListUpdater implements Runnable {
    private WeShopCartView cartView;

    public CartListUpdater(WeShopCartView cartView) {
        this.cartView = cartView;
    }

    public final void run() {
        // Empty when there are no groups, or when a successful answer holds none.
        if (WeShopCartView.getCartResult(cartView).groups == null || WeShopCartView.getCartResult(cartView).status.success && WeShopCartView.getCartResult(cartView).groups.size() == 0) {
            cartView.findViewById(R.id.shop_cart_empty).setVisibility(View.VISIBLE);
            cartView.findViewById(R.id.shop_cart_list).setVisibility(View.GONE);
            cartView.findViewById(R.id.shop_cart_bar).setVisibility(View.GONE);
            cartView.findViewById(R.id.shop_cart_checkout).setVisibility(View.GONE);
        } else {
            ArrayList groups = WeShopCartView.getCartResult(cartView).groups;
            // A fresh list is made on each run, so repeated updates do not stack rows.
            WeShopCartView.setItems(cartView, new ArrayList());

            // Flatten groups into a header row followed by the group's items
            for (int i = 0; i < groups.size(); i++) {
                CartItem groupItem = new CartItem();
                groupItem.groupId = ((CartGroup) groups.get(i)).id;
                groupItem.name = ((CartGroup) groups.get(i)).name;
                groupItem.groupNote = ((CartGroup) groups.get(i)).note;
                WeShopCartView.getItems(cartView).add(groupItem);

                for (int j = 0; j < ((CartGroup) groups.get(i)).items.size(); j++) {
                    WeShopCartView.getItems(cartView).add((CartItem) ((CartGroup) groups.get(i)).items.get(j));
                }
            }

            // The total is reset to 0.00 as the new adapter is set.
            WeShopCartView.getTotalText(cartView).setText("0.00");
            WeShopCartView.setCartAdapter(new CartAdapter(cartView, WeShopCartView.getActivity(cartView), WeShopCartView.getItems(cartView)));
            WeShopCartView.getListView(cartView).setAdapter(WeShopCartView.getCartAdapter());
        }
    }
}
