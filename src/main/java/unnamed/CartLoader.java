package unnamed;

import cn.zhui.client2749879.R;
import android.app.AlertDialog;

import cn.zhui.client2749879.view.WeShopCartView;

/**
 * Fetches the cart and shows it. A failed status shows its message in an alert on the UI thread,
 * while exceptions are only printed.
 */
public final class CartLoader implements Runnable {
    private WeShopCartView cartView;

    public CartLoader(WeShopCartView cartView) {
        this.cartView = cartView;
    }

    public final void run() {
        try {
            CartResult cartResult = ApiClient.getCartList(WeShopCartView.getActivity(cartView));
            if (cartResult.status.success) {
                WeShopCartView.setCartResult(cartView, cartResult);
                WeShopCartView.showCart(cartView);
            } else {
                WeShopCartView.getActivity(cartView).runOnUiThread(() -> new AlertDialog.Builder(WeShopCartView.getActivity(cartView)).setIcon(R.drawable.icon).setTitle(R.string.sDialogTitle).setMessage(cartResult.status.message).setNeutralButton(R.string.sStatusDialogButton, new CartErrorListener(this)).show());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
