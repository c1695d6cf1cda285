package unnamed;

import cn.zhui.client2749879.view.WeShopOrderSubmitView;

final class ReceiverRepriceResultRunnable
	implements Runnable
{
	private ReceiverRepriceRunnable parent;
	private RepricedOrderResult result;

	ReceiverRepriceResultRunnable(ReceiverRepriceRunnable task, RepricedOrderResult response)
	{
		parent = task;
		result = response;
	}

	@Override
	public final void run()
	{
		if(result.status.success)
		{
			WeShopOrderSubmitView.setOrderResult(parent.parent.view, result);

			if(result.data.count > 0 && result.data.coupon != null && result.data.coupon.text != null && !result.data.coupon.text.equals(""))
			{
				// Swaps the old coupon amount out of the total and the new one in, without
				// recomputing from price. For example, total 40.50 with coupon 5 becoming 8 gives
				// 43.50.
				WeShopOrderSubmitView.subtractFromTotal(parent.parent.view, WeShopOrderSubmitView.getCouponAmount(parent.parent.view));
				WeShopOrderSubmitView.setCouponAmount(parent.parent.view, Double.parseDouble(result.data.coupon.text));
				WeShopOrderSubmitView.addToTotal(parent.parent.view, WeShopOrderSubmitView.getCouponAmount(parent.parent.view));
                
				WeShopOrderSubmitView.getTotalPriceText(parent.parent.view).setText(
                    WeShopOrderSubmitView.getCurrencySymbol(parent.parent.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(parent.parent.view)));
			}
            
			// Points come off the total: the old amount is put back and the new one taken off. If
			// the coupon or points value is absent, its old amount stays in the total.
			if(result.extra != null && result.extra.points != null && !result.extra.points.text.equals(""))
			{
				WeShopOrderSubmitView.addToTotal(parent.parent.view, WeShopOrderSubmitView.getPointsAmount(parent.parent.view));
				WeShopOrderSubmitView.setPointsAmount(parent.parent.view, Double.parseDouble(result.extra.points.text));
				WeShopOrderSubmitView.subtractFromTotal(parent.parent.view, WeShopOrderSubmitView.getPointsAmount(parent.parent.view));
                
				WeShopOrderSubmitView.getTotalPriceText(parent.parent.view).setText(
                    WeShopOrderSubmitView.getCurrencySymbol(parent.parent.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(parent.parent.view)));
			}
		}
        else
		{
			WeShopOrderSubmitView.showMessage(parent.parent.view,
                                    WeShopOrderSubmitView.getActivity(parent.parent.view), result.status.message);
		}
	}
}
