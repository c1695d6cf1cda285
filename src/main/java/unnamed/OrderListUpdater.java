/*
 * Hides the loading footer and appends a newly loaded page of orders to the view's accumulated
 * list. After the first page it points the existing adapter at that list and refreshes it. On the
 * first page it builds a new OrderAdapter and sets it on the list view. An empty page changes
 * nothing except the footer, and the loading flag is cleared either way.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopMyOrderView;

import java.util.Iterator;

public final class OrderListUpdater implements Runnable {
	private WeShopMyOrderView view;
	
	public OrderListUpdater(WeShopMyOrderView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		WeShopMyOrderView.getLoadingFooter(this.view).setVisibility(View.GONE);
		if (WeShopMyOrderView.getOrderResult(this.view).orders.size() > 0) {
			Iterator<OrderGroup> iterator = WeShopMyOrderView.getOrderResult(this.view).orders.iterator();
			while (iterator.hasNext()) {
				WeShopMyOrderView.getOrders(this.view).add(iterator.next());
			}
			if (WeShopMyOrderView.getCurrentPage(this.view) > 1) {
				WeShopMyOrderView.getAdapter(this.view).items = WeShopMyOrderView.getOrders(this.view);
				WeShopMyOrderView.getAdapter(this.view).notifyDataSetChanged();
			} else {
				WeShopMyOrderView.setAdapter(this.view, new OrderAdapter(this.view, WeShopMyOrderView.getActivity(this.view), 
						WeShopMyOrderView.getAdapterConfig(this.view), WeShopMyOrderView.getOrders(this.view)));
				WeShopMyOrderView.getListView(this.view).setAdapter(WeShopMyOrderView.getAdapter(this.view));
			}
		}
		WeShopMyOrderView.setLoading(this.view, false);
	}
}
