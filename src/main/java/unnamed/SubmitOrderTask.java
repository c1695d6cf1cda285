/*
 * Submits the cart as an order and sends the user on based on the result. It first appends each
 * non-empty seller comment to the cart view's comment parameters. It then builds the submit URL
 * from the cart id, comments, extra parameters, receiver id and order identity, sends it and
 * closes the progress dialog. On success it sets result 10009 and opens either the payment screen
 * with the trade ids or a purchase-success screen. A failed status is posted to the handler as a
 * SubmitFailureRunnable.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.WeShopPayActivity;
import cn.zhui.client2749879.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class SubmitOrderTask implements Runnable {
	final CheckoutRunnable checkout;

	SubmitOrderTask(CheckoutRunnable checkout) {
		this.checkout = checkout;
	}

	@Override
	public final void run() {
		try {
			for (int i = 0; i < this.checkout.clickListener.cartView.comments.size(); i++) {
				// A comment becomes &sellerComment_<shopId>=<encoded text>, so shop 7 with the
				// text "a b" gives &sellerComment_7=a+b; empty texts are skipped.
				if (!this.checkout.clickListener.cartView.comments.get(i).text.equals("")) {
					WeShopOrderCartView.appendComment(this.checkout.clickListener.cartView,
							"&sellerComment_"
									+ this.checkout.clickListener.cartView.comments
											.get(i)
											.shopId
									+ "="
									+ URLEncoder.encode(this.checkout.clickListener.cartView.comments
											.get(i)
											.text));
				}
			}
			BaseActivity activity = WeShopOrderCartView
					.getActivity(this.checkout.clickListener.cartView);
			String cartId = WeShopOrderCartView.getCartId(this.checkout.clickListener.cartView);
			String commentParams = WeShopOrderCartView.getCommentParams(this.checkout.clickListener.cartView);
			String extraParams = WeShopOrderCartView.getExtraParams(this.checkout.clickListener.cartView);
			long receiverId = WeShopOrderCartView.getReceiverId(this.checkout.clickListener.cartView);
			String orderIdentity = WeShopOrderCartView.getCartInfo(this.checkout.clickListener.cartView).orderIdentity;
			// Comment and extra parameters go as query parameters; only the comment texts are
			// URL-encoded.
			String url = AppConfig.getServerUrl(activity, "")
					+ "/weshop/order/WsOrderCartSubmit." + AppConfig.pageExtension
					+ "?CartID=" + cartId + commentParams
					+ extraParams + "&ReceiverId=" + receiverId
					+ "&OrderIdentity=" + orderIdentity + AppConfig.getCommonParams(activity);
			SubmitResult result = new SubmitResult(HttpHelper.request(activity,
					url, 0, true, false));
			// The dialog closes before the outcome is checked, so it closes on success and failure
			// alike.
			WeShopOrderCartView.getProgressDialog(this.checkout.clickListener.cartView).dismiss();
			if (result.status.success) {
				Intent resultIntent = new Intent();
				// The 10009 result is set on the cart's activity before the next screen opens, and
				// the caller receives it when that activity finishes.
				WeShopOrderCartView.getActivity(this.checkout.clickListener.cartView).setResult(10009,
						resultIntent);
				// Both follow-up screens use request code 60234, the same code that
				// CartReceiverResultListener checks.
				if (result.needPay) {
					Intent payIntent = new Intent(
							WeShopOrderCartView.getActivity(this.checkout.clickListener.cartView),
							WeShopPayActivity.class);
					payIntent.putExtra("TIDs", result.tradeIds);
					WeShopOrderCartView.getActivity(this.checkout.clickListener.cartView)
							.startActivityForResult(payIntent, 60234);
				} else {
					Intent successIntent = new Intent(
							WeShopOrderCartView.getActivity(this.checkout.clickListener.cartView),
							BaseActivity.class);
					ActionItem successItem = new ActionItem();
					// Type 200003, with buyok set and the seller's uid as toUID, describes the
					// success screen.
					successItem.actionType = 200003;
					successItem.actionParam = "&toUID=" + result.sellerUid;
					successIntent.putExtra("buyok", true);
					successIntent.putExtra("ActionItem", successItem);
					WeShopOrderCartView.getActivity(this.checkout.clickListener.cartView)
							.startActivityForResult(successIntent, 60234);
				}
			} else {
				WeShopOrderCartView.getHandler(this.checkout.clickListener.cartView).post(
						new SubmitFailureRunnable(this, result));
			}
		} catch (Exception e) {
			// Exceptions close the dialog and show that the submit failed.
			WeShopOrderCartView.getProgressDialog(this.checkout.clickListener.cartView).dismiss();
			e.printStackTrace();
			// The LoadError string is shown through the handler, as the failure branch above also
			// does.
			WeShopOrderCartView.getHandler(this.checkout.clickListener.cartView).post(() -> WeShopOrderCartView.showMessage(this.checkout.clickListener.cartView,
					WeShopOrderCartView.getActivity(this.checkout.clickListener.cartView), WeShopOrderCartView.getActivity(this.checkout.clickListener.cartView).getString(R.string.LoadError)));
		}
	}
}
