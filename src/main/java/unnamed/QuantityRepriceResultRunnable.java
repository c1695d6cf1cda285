/*
 * Applies a re-pricing response on the UI thread after a quantity change. On success it stores the
 * result and resets the coupon and points amounts from it. If the changed flag is still set, it
 * clears the flag, recomputes the total from unit price and quantity, and updates the total and
 * quantity labels. On failure it shows the server's message.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopOrderSubmitView;

final class QuantityRepriceResultRunnable
	implements Runnable
{
	private QuantityRepriceRunnable request;
	private RepricedOrderResult result;

	QuantityRepriceResultRunnable(QuantityRepriceRunnable request, RepricedOrderResult response)
	{
		this.request = request;
		result = response;
	}

	@Override
	public final void run()
	{
		// status is always set by the RepricedOrderResult constructor, which throws when
		// StatusInfo is missing, so it is read without a null test.
		if(result.status.success)
		{
			WeShopOrderSubmitView.setRepricedResult(request.listener.holder.view, result);

			// Coupon and points amounts are reset to 0.0 when absent, so an old value never
			// carries into the total below.
			if(result.data.count > 0 && result.data.coupon != null && result.data.coupon.text != null && !result.data.coupon.text.equals(""))
			{
				// A coupon counts only when the response count is positive; a count of 0 resets
				// the coupon to 0.0 even if a coupon text came back.
				WeShopOrderSubmitView.setCouponAmount(request.listener.holder.view, Double.parseDouble(result.data.coupon.text));
			}
            else
			{
				WeShopOrderSubmitView.setCouponAmount(request.listener.holder.view, 0.0);
			}
            
			if(result.extra != null && result.extra.points != null && !result.extra.points.text.equals(""))
			{
				WeShopOrderSubmitView.setPointsAmount(request.listener.holder.view, Double.parseDouble(result.extra.points.text));
			}
            else
			{
				WeShopOrderSubmitView.setPointsAmount(request.listener.holder.view, 0.0);
			}

			// Recalculate the total for the new quantity
			if(WeShopOrderSubmitView.isQuantityChanged(request.listener.holder.view))
			{
				// The flag is cleared before the recompute, so a later response for the same
				// change finds it false and leaves the total alone.
				WeShopOrderSubmitView.setQuantityChanged(request.listener.holder.view, false);
				// The total is price × quantity − points + coupon. For example, price 12.50,
				// quantity 3, points 2 and coupon 5 give 40.50.
				WeShopOrderSubmitView.setTotalPrice(request.listener.holder.view, Double.parseDouble(WeShopOrderSubmitView.getProductInfo(request.listener.holder.view).price.text) *
                                        WeShopOrderSubmitView.getQuantity(request.listener.holder.view) - WeShopOrderSubmitView.getPointsAmount(request.listener.holder.view) + WeShopOrderSubmitView.getCouponAmount(request.listener.holder.view));
				// Shown with two decimals after the currency symbol. String.format uses the
				// default locale, so the separator may be a comma.
				WeShopOrderSubmitView.getTotalPriceText(request.listener.holder.view).setText(WeShopOrderSubmitView.getCurrencySymbol(request.listener.holder.view) +
                                                                      String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(request.listener.holder.view)));
				// The product quantity is updated only after a successful response, so a failed
				// submit leaves it unchanged.
				WeShopOrderSubmitView.getProductInfo(request.listener.holder.view).quantity = WeShopOrderSubmitView.getQuantity(request.listener.holder.view);
				WeShopOrderSubmitView.getQuantityText(request.listener.holder.view).setText("" + WeShopOrderSubmitView.getQuantity(request.listener.holder.view));
			}
		}
        else
		{
			// On failure the stored result, both amounts, the changed flag and the labels stay as
			// they were; only the server's message is shown.
			WeShopOrderSubmitView.showMessage(request.listener.holder.view, WeShopOrderSubmitView.getActivity(request.listener.holder.view), result.status.message);
		}
	}
}
