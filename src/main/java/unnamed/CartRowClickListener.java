/*
 * Handles taps on a cart row's controls, with the mode chosen by the count given at construction.
 * Toggling selection and opening the product both happen on the UI thread. A quantity change
 * starts a new thread that runs this same object; it calls the server, then either stores and
 * shows the returned cart or shows the server's message.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopCartView;

/**
 * A control of a cart row: -1 selects or unselects the item, -2 opens its product, otherwise
 * the item's quantity is set to count (0 removes it) and the cart shown again.
 */
final class CartRowClickListener implements View.OnClickListener, Runnable {
    private CartAdapter adapter;
    private CartItem item;
    private int count;

    CartRowClickListener(CartAdapter adapter, CartItem item, int count) {
        this.adapter = adapter;
        this.item = item;
        this.count = count;
    }

    @Override
    public final void onClick(View view) {
        if (count == -1) {
            item.selected = !item.selected;
            WeShopCartView.updateTotal(adapter.cartView);
        } else if (count == -2) {
            // The cart view's pending-refresh flag is set before the product action is dispatched.
            WeShopCartView.setRefreshPending(adapter.cartView, true);
            ActionDispatcher.dispatch(adapter.activity, item.action, null);
        } else
            new Thread(this).start();
    }

    @Override
    public final void run() {
        try {
            // Runs only on the thread started by onClick. Any exception from the call or its
            // parsing is just printed, and the cart view is left unchanged.
            CartResult result = ApiClient.changeCart(adapter.activity, item.id, count);
            if (result.status.success) {
                WeShopCartView.setCartResult(adapter.cartView, result);
                WeShopCartView.showCart(adapter.cartView);
            } else
                ActionDispatcher.showMessage(adapter.activity, result.status.message, result.status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
