package unnamed;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopOrderSubmitView;

final class ReceiverRepriceRunnable
	implements Runnable
{
    final ReceiverInfoResultListener parent;

	ReceiverRepriceRunnable(ReceiverInfoResultListener listener)
	{
		parent = listener;
	}

	@Override
	public final void run()
	{
		try
		{
			// Uses the buy count, not the dialog quantity, together with the newly stored address
			// id.
			RepricedOrderResult response = ApiClient.repriceOrder(WeShopOrderSubmitView.getActivity(parent.view), WeShopOrderSubmitView.getProductInfo(parent.view).productId,
                                                                WeShopOrderSubmitView.getBuyCount(parent.view), WeShopOrderSubmitView.getAddressId(parent.view), WeShopOrderSubmitView.getProductInfo(parent.view).specId);
			WeShopOrderSubmitView.getUiHandler(parent.view).post(new ReceiverRepriceResultRunnable(this, response));
		}
		catch(Exception e)
		{
			// Failures are logged and shown. The new city code stays stored, so picking the same
			// city again does not refetch.
			e.printStackTrace();
			WeShopOrderSubmitView.getUiHandler(parent.view).post(() -> WeShopOrderSubmitView.showMessage(parent.view, WeShopOrderSubmitView.getActivity(parent.view),
					WeShopOrderSubmitView.getActivity(parent.view).getString(R.string.LoadError)));
		}
	}
}
