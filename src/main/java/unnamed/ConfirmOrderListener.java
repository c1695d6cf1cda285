/*
 * Runs when the user confirms an order's second action. It makes sure that action's parameter
 * string carries itemid, OID and toUID, appending each missing one from the order's first item or
 * the order's user id. It then marks the action executed and dispatches it through the order
 * view's action listener.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.WeShopMyOrderView;

final class ConfirmOrderListener implements DialogInterface.OnClickListener {
	private SecondActionClickListener listener;
	
	ConfirmOrderListener(SecondActionClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Each key is appended only when its name appears nowhere in the string, so confirming
		// again adds nothing twice; the order needs at least one item and two actions.
		if (this.listener.order.actions.get(1).actionParam.indexOf("itemid") < 0) {
			ActionItem action = this.listener.order.actions.get(1);
			action.actionParam += "&itemid" 
				+ "=" +this.listener.order.items.get(0).itemId;
		}
		if (this.listener.order.actions.get(1).actionParam.indexOf("OID") < 0) {
			ActionItem action = this.listener.order.actions.get(1);
			action.actionParam += "&OID"
				+"=" +this.listener.order.items.get(0).orderId;
		}
		// toUID goes on the second action too, the one dispatched here.
		if (this.listener.order.actions.get(1).actionParam.indexOf("toUID") < 0) {
			ActionItem action = this.listener.order.actions.get(1);
			action.actionParam += "&toUID"
				+"=" + this.listener.order.userId;
		}
		this.listener.order.actions.get(1).executed = true;
		ActionDispatcher.dispatch(this.listener.adapter.activity, this.listener.order.actions.get(1), 
				WeShopMyOrderView.getActionListener(this.listener.adapter.view), null, null);
	}
}
