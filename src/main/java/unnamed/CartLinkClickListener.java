/*
 * Opens the link of the current cart info. The info is read on each click rather than at
 * construction, so replacing it later takes effect.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopOrderCartView;

/**
 * Opens the link action carried by the current cart info.
 */
public final class CartLinkClickListener implements View.OnClickListener {
	private WeShopOrderCartView cartView;
	
	public CartLinkClickListener(WeShopOrderCartView view) {
		this.cartView = view;
	}
	
	@Override
	public final void onClick(View view) {
		ActionDispatcher.dispatch(WeShopOrderCartView.getActivity(this.cartView),
			WeShopOrderCartView.getCartInfo(this.cartView).linkAction, null);
	}
}
