/*
 * Reloads the address list when a screen started with request 60234 comes back with result 10003,
 * the code AddressSubmitTask sets after adding an address.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2749879.view.WeShopReceiverAddressMgtView;

public final class AddressMgtActivityResultListener implements ActivityResultListener
{

	public AddressMgtActivityResultListener(WeShopReceiverAddressMgtView view){
		this.view=view;
	}
	
	private WeShopReceiverAddressMgtView view;
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	   if ((requestCode == 60234) && (resultCode == 10003))
	   {
	     this.view.refreshList(this.view);
	   }				
	}
}
