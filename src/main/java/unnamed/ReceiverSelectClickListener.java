/*
 * Click handler for the cart's receiver row. Both branches begin with the progress dialog shown,
 * and each must end with it dismissed, either here or in ReceiverInfoTask.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.WeShopOrderCartView;

/**
 * Opens receiver selection: the address editor when no receiver exists, otherwise the loaded
 * address list.
 */
public final class ReceiverSelectClickListener implements View.OnClickListener {
	final WeShopOrderCartView cartView;

	public ReceiverSelectClickListener(WeShopOrderCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public final void onClick(View button) {
		WeShopOrderCartView.getProgressDialog(this.cartView).show();
		// The editor opens as a first entry, not a modification; the dialog closes at once because
		// nothing loads.
		if (!WeShopOrderCartView.getCartInfo(this.cartView).hasReceiver) {
			// BaseActivity is opened for a result under request code 60234, carrying an ActionItem
			// of type 211 with IsModify false and IsFirst true; the answer comes back through the
			// cart activity's result handling.
			Intent intent = new Intent(WeShopOrderCartView.getActivity(this.cartView), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem contactItem = new ActionItem();
			contactItem.actionType = 211;
			intent.putExtra("ActionItem", contactItem);
			WeShopOrderCartView.getActivity(this.cartView).startActivityForResult(intent, 60234);
			WeShopOrderCartView.getProgressDialog(this.cartView).dismiss();
		} else {
			// The address list is fetched on a new thread; ReceiverInfoTask dismisses the dialog.
			new Thread(new ReceiverInfoTask(this)).start();
		}
	}
}
