/*
 * Reads the message from the view's current order result when it runs, not when it is built, so it
 * shows the status the latest load stored.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopMyOrderView;

/**
 * Shows the server status message from the last order load.
 */
final class OrderLoadFailureRunnable implements Runnable {
	private OrderLoader loader;
	
	OrderLoadFailureRunnable(OrderLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public final void run() {
		WeShopMyOrderView.showMessage(this.loader.view, WeShopMyOrderView.getActivity(this.loader.view),
			WeShopMyOrderView.getOrderResult(this.loader.view).status.message);
	}
}
