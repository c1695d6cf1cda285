/*
 * Fetches the user's address list and opens a BaseActivity to pick a receiver, passing the list
 * and an ActionItem of type 210. It uses request code 60234, the code CartReceiverResultListener
 * checks. The progress dialog is closed on success and on failure alike.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.WeShopOrderCartView;

final class ReceiverInfoTask implements Runnable {
	private ReceiverSelectClickListener listener;

	ReceiverInfoTask(ReceiverSelectClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			AddressListResult result = ApiClient.fetchAddressList(WeShopOrderCartView.getActivity(this.listener.cartView));
			Intent intent = new Intent(WeShopOrderCartView.getActivity(this.listener.cartView), BaseActivity.class);
			ActionItem item = new ActionItem();
			item.actionType = 210;
			intent.putExtra("ReceiverInfo", result);
			intent.putExtra("ActionItem", item);
			WeShopOrderCartView.getActivity(this.listener.cartView).startActivityForResult(intent, 60234);
			WeShopOrderCartView.getProgressDialog(this.listener.cartView).dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			WeShopOrderCartView.getProgressDialog(this.listener.cartView).dismiss();
		}
	}
}
