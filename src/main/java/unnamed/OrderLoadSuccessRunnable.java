package unnamed;

import cn.zhui.client2749879.view.WeShopMyOrderView;

/**
 * Shows the server status message from the last order load.
 */
final class OrderLoadSuccessRunnable implements Runnable {
	private OrderLoader loader;
	
	OrderLoadSuccessRunnable(OrderLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public final void run() {
		WeShopMyOrderView.showMessage(this.loader.view, WeShopMyOrderView.getActivity(this.loader.view),
			WeShopMyOrderView.getOrderResult(this.loader.view).status.message);
	}
}
