package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.BaseActivity;

/**
 * Opens an empty add form, not in modify mode and not the first address. A successful add returns
 * 10003 for request 60234, which reloads the list.
 */
final class AddressMgtAddClickListener implements View.OnClickListener
{
	
	AddressMgtAddClickListener(AddressMgtSetupRunnable addressMgtSetupRunnable){
		this.owner = addressMgtSetupRunnable;
	}
	
	private AddressMgtSetupRunnable owner;
	
	@Override
	public final void onClick(View v) {
	    owner.view.getProgressDialog(owner.view).show();
		Intent intent = new Intent(owner.view.getActivity(owner.view), BaseActivity.class);
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 211;
		intent.putExtra("IsModify", false);
		intent.putExtra("IsFirst", false);
		intent.putExtra("ActionItem", actionItem);
		owner.view.getActivity(owner.view).startActivityForResult(intent, 60234);	
		owner.view.getProgressDialog(owner.view).dismiss();	  
	}
}
