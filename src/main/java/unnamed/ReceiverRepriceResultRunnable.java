/*
 * Applies a re-pricing response on the UI thread after the receiver address changed. Unlike the
 * quantity path, it does not recompute the total from the unit price. Instead it shifts the stored
 * total by the change in the coupon and points amounts, and refreshes the total label after each
 * shift. On failure it shows the server's message and changes nothing.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopOrderSubmitView;

final class ReceiverRepriceResultRunnable
	implements Runnable
{
	/**
	 * Its listener field leads to the order view whose total, coupon and points amounts are
	 * adjusted here.
	 */
	private ReceiverRepriceRunnable request;
	private RepricedOrderResult result;

	ReceiverRepriceResultRunnable(ReceiverRepriceRunnable request, RepricedOrderResult response)
	{
		this.request = request;
		result = response;
	}

	@Override
	public final void run()
	{
		if(result.status.success)
		{
			WeShopOrderSubmitView.setRepricedResult(request.listener.view, result);

			if(result.data.count > 0 && result.data.coupon != null && result.data.coupon.text != null && !result.data.coupon.text.equals(""))
			{
				// Swaps the old coupon amount out of the total and the new one in, without
				// recomputing from price. For example, total 40.50 with coupon 5 becoming 8 gives
				// 43.50.
				WeShopOrderSubmitView.subtractFromTotal(request.listener.view, WeShopOrderSubmitView.getCouponAmount(request.listener.view));
				WeShopOrderSubmitView.setCouponAmount(request.listener.view, Double.parseDouble(result.data.coupon.text));
				WeShopOrderSubmitView.addToTotal(request.listener.view, WeShopOrderSubmitView.getCouponAmount(request.listener.view));
                
				// The label is refreshed right after the coupon swap, and again after the points
				// swap when both apply; the later text is the one shown.
				WeShopOrderSubmitView.getTotalPriceText(request.listener.view).setText(
                    WeShopOrderSubmitView.getCurrencySymbol(request.listener.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(request.listener.view)));
			}
            
			// Points come off the total: the old amount is put back and the new one taken off. If
			// the coupon or points value is absent, its old amount stays in the total.
			if(result.extra != null && result.extra.points != null && !result.extra.points.text.equals(""))
			{
				// Worked example: total 43.50 with points going from 2 to 3; adding back 2 gives
				// 45.50, and taking off 3 gives 42.50.
				WeShopOrderSubmitView.addToTotal(request.listener.view, WeShopOrderSubmitView.getPointsAmount(request.listener.view));
				WeShopOrderSubmitView.setPointsAmount(request.listener.view, Double.parseDouble(result.extra.points.text));
				WeShopOrderSubmitView.subtractFromTotal(request.listener.view, WeShopOrderSubmitView.getPointsAmount(request.listener.view));
                
				WeShopOrderSubmitView.getTotalPriceText(request.listener.view).setText(
                    WeShopOrderSubmitView.getCurrencySymbol(request.listener.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(request.listener.view)));
			}
		}
        else
		{
			WeShopOrderSubmitView.showMessage(request.listener.view,
                                    WeShopOrderSubmitView.getActivity(request.listener.view), result.status.message);
		}
	}
}
