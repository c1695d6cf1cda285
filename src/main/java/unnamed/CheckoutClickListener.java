/*
 * Handles the cart's checkout button. When the cart info has a receiver set, it shows the progress
 * dialog and posts a CheckoutRunnable to the cart view's handler. Otherwise it shows a message
 * asking the user to fill in a receiving address.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopOrderCartView;

public final class CheckoutClickListener implements View.OnClickListener {
	final WeShopOrderCartView cartView;

	public CheckoutClickListener(WeShopOrderCartView view) {
		this.cartView = view;
	}

	@Override
	public final void onClick(View button) {
		if (WeShopOrderCartView.getCartInfo(this.cartView).receiver != null) {
			WeShopOrderCartView.getProgressDialog(this.cartView).show();
			WeShopOrderCartView.getHandler(this.cartView).post(new CheckoutRunnable(this));
		} else {
			WeShopOrderCartView.showMessage(this.cartView, WeShopOrderCartView.getActivity(this.cartView), "请填写收货地址！");
		}
	}
}
