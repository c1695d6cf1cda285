/*
 * Handles the edit link on one row of the address list by sending that row's receiver to a new
 * BaseActivity with action type 200004, without the IsModify flag that the detail screen sets.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.BaseActivity;


final class AddressItemEditListener implements View.OnClickListener
{
	
	AddressItemEditListener(AddressListAdapter addressListAdapter, int position){
		this.adapter = addressListAdapter;
		this.position = position;
	}
	private AddressListAdapter adapter;
	private int position;
	
	@Override
	public final void onClick(View v) {
		this.adapter.view.getProgressDialog(this.adapter.view).show();
		Intent intent = new Intent(this.adapter.activity, BaseActivity.class);
		// The position was fixed when getView bound this listener, and it indexes whatever list
		// result the view holds at click time.
		intent.putExtra("ReceiverInfo", this.adapter.view.getListResult(this.adapter.view).receivers.get(this.position));
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200004;
		intent.putExtra("ActionItem", actionItem);
		this.adapter.activity.startActivityForResult(intent, 60234);			
		this.adapter.view.getProgressDialog(this.adapter.view).dismiss();
	}
}
