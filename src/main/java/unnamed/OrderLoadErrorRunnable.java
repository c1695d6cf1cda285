/*
 * Shows the message of an exception caught while loading orders through the order view's message
 * helper; OrderLoader posts it to the view's handler.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopMyOrderView;

final class OrderLoadErrorRunnable implements Runnable {
	private OrderLoader loader;
	private Exception error;
	
	OrderLoadErrorRunnable(OrderLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}
	
	@Override
	public final void run() {
		WeShopMyOrderView.showMessage(this.loader.view, WeShopMyOrderView.getActivity(this.loader.view), this.error.getMessage());
	}
}
