/*
 * Forwards openOrder calls to the WeShopMyOrderView it holds, passing the OrderGroup as given.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopMyOrderView;

public class WeShopMyOrderHelper {
	public final WeShopMyOrderView view;
	
	public WeShopMyOrderHelper(WeShopMyOrderView view) {
		this.view=view;
	}
	
	public void openOrder(OrderGroup order)
	{
		view.openOrder(order);
	}
}
