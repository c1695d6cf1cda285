package unnamed;

import cn.zhui.client2749879.R;
import android.app.AlertDialog;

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
            CartResult cartResult = ApiClient.getCartList(WeShopCartView.getActivity(fcartView));
            if (cartResult.status.success) {
                WeShopCartView.setCartResult(fcartView, cartResult);
                WeShopCartView.showCart(fcartView);
            } else {
                WeShopCartView.getActivity(fcartView).runOnUiThread(() -> new AlertDialog.Builder(WeShopCartView.getActivity(fcartView)).setIcon(R.drawable.icon).setTitle(R.string.sDialogTitle).setMessage(cartResult.status.message).setNeutralButton(R.string.sStatusDialogButton, new CartErrorListener(this)).show());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
