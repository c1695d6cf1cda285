/*
 * Opens the address edit screen for the receiver now shown on the detail screen, marking it as a
 * modify with IsModify and action type 213.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.WeShopReceiverAddressDetailView;

public final class AddressEditClickListener implements View.OnClickListener{
	
	public AddressEditClickListener(WeShopReceiverAddressDetailView view){
		this.view = view;
	}
	
	private WeShopReceiverAddressDetailView view;
	
	@Override
	public final void onClick(View v) {	
		this.view.getProgressDialog(this.view).show();	
		Intent intent = new Intent(this.view.getActivity(this.view), BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", this.view.getReceiverInfo(this.view));
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 213;
		intent.putExtra("ActionItem", actionItem);		
		// AddressDetailActivityResultListener checks for request code 60234;
		// startActivityForResult returns at once, so the progress dialog is dismissed right away
		// rather than when editing ends.
		this.view.getActivity(this.view).startActivityForResult(intent, 60234);
		this.view.getProgressDialog(this.view).dismiss();	
	}
	
  }
