package unnamed;

import cn.zhui.client2749879.view.WeShopOrderSubmitView;

final class QuantityRepriceResultRunnable
	implements Runnable
{
	private QuantityRepriceRunnable parent;
	private RepricedOrderResult result;

	QuantityRepriceResultRunnable(QuantityRepriceRunnable task, RepricedOrderResult response)
	{
		parent = task;
		result = response;
	}

	@Override
	public final void run()
	{
		if(result.status.success)
		{
			WeShopOrderSubmitView.setOrderResult(parent.parent.parent.view, result);

			// Coupon and points amounts are reset to 0.0 when absent, so an old value never
			// carries into the total below.
			if(result.data.count > 0 && result.data.coupon != null && result.data.coupon.text != null && !result.data.coupon.text.equals(""))
			{
				WeShopOrderSubmitView.setCouponAmount(parent.parent.parent.view, Double.parseDouble(result.data.coupon.text));
			}
            else
			{
				WeShopOrderSubmitView.setCouponAmount(parent.parent.parent.view, 0.0);
			}
            
			if(result.extra != null && result.extra.points != null && !result.extra.points.text.equals(""))
			{
				WeShopOrderSubmitView.setPointsAmount(parent.parent.parent.view, Double.parseDouble(result.extra.points.text));
			}
            else
			{
				WeShopOrderSubmitView.setPointsAmount(parent.parent.parent.view, 0.0);
			}

			// Recalculate the total for the new quantity
			if(WeShopOrderSubmitView.isQuantityChanged(parent.parent.parent.view))
			{
				WeShopOrderSubmitView.setQuantityChanged(parent.parent.parent.view, false);
				// The total is price × quantity − points + coupon. For example, price 12.50,
				// quantity 3, points 2 and coupon 5 give 40.50.
				WeShopOrderSubmitView.setTotalPrice(parent.parent.parent.view, Double.parseDouble(WeShopOrderSubmitView.getProductInfo(parent.parent.parent.view).price.text) *
                                        WeShopOrderSubmitView.getQuantity(parent.parent.parent.view) - WeShopOrderSubmitView.getPointsAmount(parent.parent.parent.view) + WeShopOrderSubmitView.getCouponAmount(parent.parent.parent.view));
				// Shown with two decimals after the currency symbol. String.format uses the
				// default locale, so the separator may be a comma.
				WeShopOrderSubmitView.getTotalPriceText(parent.parent.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(parent.parent.parent.view) +
                                                                      String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(parent.parent.parent.view)));
				// The product quantity is updated only after a successful response, so a failed
				// submit leaves it unchanged.
				WeShopOrderSubmitView.getProductInfo(parent.parent.parent.view).quantity = WeShopOrderSubmitView.getQuantity(parent.parent.parent.view);
				WeShopOrderSubmitView.getQuantityText(parent.parent.parent.view).setText("" + WeShopOrderSubmitView.getQuantity(parent.parent.parent.view));
			}
		}
        else
		{
			WeShopOrderSubmitView.showMessage(parent.parent.parent.view, WeShopOrderSubmitView.getActivity(parent.parent.parent.view), result.status.message);
		}
	}
}
