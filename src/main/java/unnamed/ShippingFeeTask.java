/*
 * Asks the server for the cart's shipping fee to the chosen receiver's city and posts the parsed
 * result to the cart view's handler as a ShippingFeeResultRunnable. Exceptions are only printed,
 * so the cart then gets no fee update and no message.
 */
package unnamed;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.WeShopOrderCartView;

final class ShippingFeeTask implements Runnable {
	final CartReceiverResultListener listener;
	private ReceiverAddressInfo info;

	ShippingFeeTask(CartReceiverResultListener listener, ReceiverAddressInfo info) {
		this.listener = listener;
		this.info = info;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopOrderCartView.getActivity(this.listener.cartView);
			String cartId = WeShopOrderCartView.getCartId(this.listener.cartView);
			int cityId = this.info.cityId;
			// Reads the receiver id that CartReceiverResultListener stored just before starting this
			// task.
			long receiverId = WeShopOrderCartView.getReceiverId(this.listener.cartView);
			// The query string joins cartId, the address city id and the receiver id ahead of the
			// common parameters, and none of them is URL-encoded.
			String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + AppConfig.pageExtension + "?&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId + AppConfig.getCommonParams(activity);
			ShippingFeeResult feeResult = new ShippingFeeResult(HttpHelper.request(activity, url, 0, true, false));
			WeShopOrderCartView.getHandler(this.listener.cartView).post(new ShippingFeeResultRunnable(this, feeResult));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
