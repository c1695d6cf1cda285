/*
 * Opens an empty address form from the management screen, with IsModify and IsFirst both false and
 * action type 211.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.BaseActivity;

final class AddressMgtAddClickListener implements View.OnClickListener
{
	
	AddressMgtAddClickListener(AddressMgtSetupRunnable addressMgtSetupRunnable){
		this.setupRunnable = addressMgtSetupRunnable;
	}
	
	private AddressMgtSetupRunnable setupRunnable;
	
	@Override
	public final void onClick(View v) {
	    setupRunnable.view.getProgressDialog(setupRunnable.view).show();
		Intent intent = new Intent(setupRunnable.view.getActivity(setupRunnable.view), BaseActivity.class);
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 211;
		intent.putExtra("IsModify", false);
		intent.putExtra("IsFirst", false);
		intent.putExtra("ActionItem", actionItem);
		// A successful add returns result 10003 for request 60234, and
		// AddressMgtActivityResultListener answers it by refreshing the list; the progress dialog
		// only covers launching the screen.
		setupRunnable.view.getActivity(setupRunnable.view).startActivityForResult(intent, 60234);	
		setupRunnable.view.getProgressDialog(setupRunnable.view).dismiss();	  
	}
}
