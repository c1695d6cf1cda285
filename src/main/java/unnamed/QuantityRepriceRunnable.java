package unnamed;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopOrderSubmitView;

final class QuantityRepriceRunnable
	implements Runnable
{
	final QuantityOkClickListener parent;

	QuantityRepriceRunnable(QuantityOkClickListener listener)
	{
		parent = listener;
	}	

	@Override
	public final void run()
	{
		try
		{
			// The network call stays on this worker thread. The response reaches views only
			// through the UI handler.
			RepricedOrderResult response = ApiClient.repriceOrder(WeShopOrderSubmitView.getActivity(parent.parent.view), WeShopOrderSubmitView.getProductInfo(parent.parent.view).productId,
																 WeShopOrderSubmitView.getQuantity(parent.parent.view), WeShopOrderSubmitView.getAddressId(parent.parent.view), WeShopOrderSubmitView.getProductInfo(parent.parent.view).specId);
			WeShopOrderSubmitView.getUiHandler(parent.parent.view).post(new QuantityRepriceResultRunnable(this, response));
		}
		catch(Exception e)
		{
			// Failures are logged and shown. The quantity-changed flag stays set.
			e.printStackTrace();
			WeShopOrderSubmitView.getUiHandler(parent.parent.view).post(() -> WeShopOrderSubmitView.showMessage(parent.parent.view, WeShopOrderSubmitView.getActivity(parent.parent.view),
					WeShopOrderSubmitView.getActivity(parent.parent.view).getString(R.string.LoadError)));
		}
	}
}
