package unnamed;

import cn.zhui.client2749879.view.WeShopMyOrderView;

/**
 * Loads one page of orders, 20 per page, for the page number held by the view.
 */
public final class OrderLoader implements Runnable {
	final WeShopMyOrderView view;

	public OrderLoader(WeShopMyOrderView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopMyOrderView.setLoading(this.view, true);
		try {
			WeShopMyOrderView.setOrderResult(this.view, 
					ApiClient.loadOrders(WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getActivity(this.view).actionItem.actionParam, 20, WeShopMyOrderView.getCurrentPage(this.view)));
			// A failed status clears the loading flag and shows the server message through the
			// handler; exceptions clear the loading flag and show the exception message.
			if (!WeShopMyOrderView.getOrderResult(this.view).status.success) {
				WeShopMyOrderView.setLoading(this.view, false);
				WeShopMyOrderView.getHandler(this.view).post(new OrderLoadFailureRunnable(this));
			} else
				WeShopMyOrderView.showOrders(this.view);
		} catch (Exception e) {
			e.printStackTrace();
			WeShopMyOrderView.setLoading(this.view, false);
			WeShopMyOrderView.getHandler(this.view).post(new OrderLoadErrorRunnable(this, e));
		}
	}
}
