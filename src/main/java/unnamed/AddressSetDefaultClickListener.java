/*
 * Click handler on the address detail view. It shows the progress dialog on the UI thread and then
 * runs AddressSetDefaultTask on a new thread, which keeps that task's blocking server call off the
 * UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopReceiverAddressDetailView;

/**
 * Shows the progress dialog and starts the set-as-default save on another thread. The task
 * dismisses the dialog.
 */
public final class AddressSetDefaultClickListener implements View.OnClickListener
{

	  public AddressSetDefaultClickListener(WeShopReceiverAddressDetailView view)
	  {
		  this.view = view;
	  }
	  
	  final WeShopReceiverAddressDetailView view;
	  
	  @Override
	  public final void onClick(View v) {
	    view.getProgressDialog(view).show();
	  	
		(new Thread(new AddressSetDefaultTask(this))).start();
	}
	
  }
