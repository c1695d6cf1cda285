/*
 * Worker-thread task started by QuantityOkClickListener. It asks ApiClient to re-price the view's
 * product and spec for the dialog quantity and the selected address id. It then posts a
 * QuantityRepriceResultRunnable carrying the response to the view's UI handler.
 */
package unnamed;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopOrderSubmitView;

final class QuantityRepriceRunnable
	implements Runnable
{
	/**
	 * Its holder leads to the view that supplies the activity, product, quantity and address id;
	 * QuantityRepriceResultRunnable reads the view back through this same field.
	 */
	final QuantityOkClickListener listener;

	QuantityRepriceRunnable(QuantityOkClickListener listener)
	{
		this.listener = listener;
	}	

	@Override
	public final void run()
	{
		try
		{
			// The network call stays on this worker thread. The response reaches views only
			// through the UI handler.
			RepricedOrderResult response = ApiClient.repriceOrder(WeShopOrderSubmitView.getActivity(listener.holder.view), WeShopOrderSubmitView.getProductInfo(listener.holder.view).productId,
																 WeShopOrderSubmitView.getQuantity(listener.holder.view), WeShopOrderSubmitView.getAddressId(listener.holder.view), WeShopOrderSubmitView.getProductInfo(listener.holder.view).specId);
			WeShopOrderSubmitView.getUiHandler(listener.holder.view).post(new QuantityRepriceResultRunnable(this, response));
		}
		catch(Exception e)
		{
			// Failures are logged and shown. The quantity-changed flag stays set.
			e.printStackTrace();
			WeShopOrderSubmitView.getUiHandler(listener.holder.view).post(() -> WeShopOrderSubmitView.showMessage(listener.holder.view, WeShopOrderSubmitView.getActivity(listener.holder.view),
					WeShopOrderSubmitView.getActivity(listener.holder.view).getString(R.string.LoadError)));
		}
	}
}
