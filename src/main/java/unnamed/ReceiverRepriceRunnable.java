/*
 * Worker-thread task that re-prices the order for the product, spec, buy count and address id
 * stored on the view. It posts a ReceiverRepriceResultRunnable with the response to the view's UI
 * handler. Any exception posts the load-error message instead.
 */
package unnamed;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopOrderSubmitView;

final class ReceiverRepriceRunnable
	implements Runnable
{
    /**
     * Gives access to the order view as listener.view; ReceiverRepriceResultRunnable reads the
     * view back through this field.
     */
    final ReceiverInfoResultListener listener;

	ReceiverRepriceRunnable(ReceiverInfoResultListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		try
		{
			// Uses the buy count, not the dialog quantity, together with the newly stored address
			// id.
			RepricedOrderResult response = ApiClient.repriceOrder(WeShopOrderSubmitView.getActivity(listener.view), WeShopOrderSubmitView.getProductInfo(listener.view).productId,
                                                                WeShopOrderSubmitView.getBuyCount(listener.view), WeShopOrderSubmitView.getAddressId(listener.view), WeShopOrderSubmitView.getProductInfo(listener.view).specId);
			WeShopOrderSubmitView.getUiHandler(listener.view).post(new ReceiverRepriceResultRunnable(this, response));
		}
		catch(Exception e)
		{
			// Failures are logged and shown. The new city code stays stored, so picking the same
			// city again does not refetch.
			e.printStackTrace();
			WeShopOrderSubmitView.getUiHandler(listener.view).post(() -> WeShopOrderSubmitView.showMessage(listener.view, WeShopOrderSubmitView.getActivity(listener.view),
					WeShopOrderSubmitView.getActivity(listener.view).getString(R.string.LoadError)));
		}
	}
}
