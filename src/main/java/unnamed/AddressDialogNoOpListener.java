/*
 * A dialog button listener with an empty onClick, so a click only closes the dialog through the
 * platform's own button handling.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.WeShopReceiverAddressAddView;

public final class AddressDialogNoOpListener implements DialogInterface.OnClickListener
  {
	  public AddressDialogNoOpListener(WeShopReceiverAddressAddView view)
	  {
	  }
	  
	  @Override
	  public final void onClick(DialogInterface dialog, int which)
	  {
	  }	
}
