/*
 * Applies a shipping-fee result to the cart. On success it writes a fee label and text into each
 * shop group's head and refreshes the cart adapter. It then resets the total to the goods total,
 * adds the qualifying fees and shows the total with two decimals. On failure it shows the status
 * message.
 */
package unnamed;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopOrderCartView;

final class ShippingFeeResultRunnable implements Runnable {
	private ShippingFeeTask task;
	private ShippingFeeResult result;

	ShippingFeeResultRunnable(ShippingFeeTask task, ShippingFeeResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		if (this.result.status.success) {
			for (int j = 0; j < this.task.listener.cartView.shopGroups.size(); j++) {
				// The first entry of each shop group must be its ShopGroupHead. Result items are
				// matched by shopId, and the last match wins.
				ShopGroupHead head = (ShopGroupHead) this.task.listener.cartView.shopGroups.get(j).get(0);
				for (int k = 0; k < this.result.items.size(); k++) {
					if (head.shopId == this.result.items
							.get(k).shopId)
						switch (this.result.items.get(k).info.code) {
						// Codes -1 and 0 show the no-support string as the label and the server
						// message as the text. Code 1 shows the message as the label and the
						// formatted fee as the text. Any other code leaves the head unchanged.
						case -1:
						case 0:
							head.feeLabel = WeShopOrderCartView
									.getActivity(this.task.listener.cartView)
									.getResources()
									.getString(
											R.string.shipping_fee_no_support);
							head.feeText = this.result.items
									.get(k).info.message;
							break;
						case 1:
							head.feeLabel = this.result.items
									.get(k).info.message;
							head.feeText = this.result.items
									.get(k).info.fee.format();
							break;
						default:
							break;
						}
				}
			}
			this.task.listener.adapter.notifyDataSetChanged();
			// Resetting to the goods total first keeps fees from an earlier result from being
			// counted twice.
			WeShopOrderCartView.setTotal(this.task.listener.cartView,
					WeShopOrderCartView.getGoodsTotal(this.task.listener.cartView));
			for (int i = 0; i < this.result.items.size(); i++) {
				ShippingInfo shippingInfo = this.result.items
						.get(i).info;
				// Fees with any code above 0 and a non-empty amount are added, so goods of 100.00
				// plus fees of 8 and 12 show 120.00.
				if ((shippingInfo.code > 0) && (shippingInfo.fee != null)
						&& (shippingInfo.fee.amount != null)
						&& (!shippingInfo.fee.amount.equals("")))
					WeShopOrderCartView.addToTotal(this.task.listener.cartView,
							Double.parseDouble(shippingInfo.fee.amount));
			}
			WeShopOrderCartView
					.getTotalView(this.task.listener.cartView)
					.setText(
							WeShopOrderCartView
									.getTotalLabel(this.task.listener.cartView)
									+ String.format(
											"%.2f",
											WeShopOrderCartView
													.getTotal(this.task.listener.cartView)));
		} else {
			WeShopOrderCartView.showMessage(this.task.listener.cartView, WeShopOrderCartView
					.getActivity(this.task.listener.cartView), this.result.status.message);
		}
	}
}
