package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.zhui.client2749879.view.WeShopCartView;

/**
 * Fetches the cart and shows it. A failed status shows its message in an alert on the UI thread,
 * while exceptions are only printed.
 */
public final class CartLoader implements Runnable {
    private WeShopCartView fcartView;

    public CartLoader(WeShopCartView fcartView) {
        this.fcartView = fcartView;
    }

    public final void run() {
        try {
            CartResult cartResult = ApiClient.getCartList((Context) WeShopCartView.getActivity(fcartView));
            if (cartResult.status.success) {
                WeShopCartView.setCartResult(fcartView, cartResult);
                WeShopCartView.showCart(fcartView);
            } else {
                WeShopCartView.getActivity(fcartView).runOnUiThread(() -> new AlertDialog.Builder(WeShopCartView.getActivity(fcartView)).setIcon(2130837662).setTitle(2131165224).setMessage(cartResult.status.message).setNeutralButton(2131165225, new CartErrorListener(this)).show());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
