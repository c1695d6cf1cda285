/*
 * Handles a tap on the order form's address row. It shows the progress dialog, then either opens
 * the address form directly or starts a worker thread that loads the saved addresses. When either
 * path succeeds, it starts an activity for request code 60234, so the chosen address comes back
 * through the host activity's result handling.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.WeShopOrderSubmitView;

public final class AddressSelectClickListener
    implements View.OnClickListener
{
	/**
	 * Package-visible so LoadReceiverInfoRunnable can reach the order view through this listener.
	 */
	final WeShopOrderSubmitView view;

	public AddressSelectClickListener(WeShopOrderSubmitView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View clickedView)
	{
		// Shown before branching, so each branch must dismiss it, including the worker thread's
		// failure path.
		WeShopOrderSubmitView.getProgressDialog(view).show();
		// Without a receiver yet, this opens the address form (action 211) instead of loading
		// addresses, under the same request code 60234.
		if(!WeShopOrderSubmitView.getReceiverStatus(view).hasReceiver)
        {
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(view), BaseActivity.class);                
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);

			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 211;
			intent.putExtra("ActionItem", actionItem);				
			WeShopOrderSubmitView.getActivity(view).startActivityForResult(intent, 60234);
			WeShopOrderSubmitView.getProgressDialog(view).dismiss();
		}
        else
		{		
			(new Thread(new LoadReceiverInfoRunnable(this))).start();
		}
	}
}
