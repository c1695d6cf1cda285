/*
 * Fetches the receiver address list and, when the status is successful and data is present, stores
 * the list in the view and shows it; a successful status with no data changes nothing. A failed
 * status or any exception shows an alert instead, and for an exception its text is appended to the
 * RequestError string.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopReceiverAddressMgtView;

public final class AddressMgtLoadTask implements Runnable{

	public AddressMgtLoadTask(WeShopReceiverAddressMgtView view){
		this.view = view;
	}

	private WeShopReceiverAddressMgtView view;
	
	@Override
	public final void run()
	{
		try {
			AddressListResult addressList = ApiClient.fetchAddressList(view.getActivity(view));
	        if(addressList.status.success)
	        {
	        	if(addressList.hasData)
	        	{
	        		view.setListResult(view, addressList);
	        		view.showList(view);
	        	}
	        } 
	        else 
	        {
	        	// The builder is created on the calling thread, but the method reference hands
	        	// only its show call to runOnUiThread, so the dialog appears on the UI thread.
	        	view.getActivity(view).runOnUiThread(new AlertDialog.Builder(view.getActivity(view)).setIcon(
	        	R.drawable.icon).setTitle(R.string.sDialogTitle).setMessage(addressList.status.message).setNeutralButton(R.string.sStatusDialogButton, 
	        			new AddressMgtDialogListener(this))::show);
	        }
		} catch (Exception e) {
			// An exception shows the request error in the same alert.
			e.printStackTrace();
			view.getActivity(view).runOnUiThread(new AlertDialog.Builder(view.getActivity(view)).setIcon(
			R.drawable.icon).setTitle(R.string.sDialogTitle).setMessage(view.getActivity(view).getString(R.string.RequestError) + e.getMessage()).setNeutralButton(R.string.sStatusDialogButton,
					new AddressMgtDialogListener(this))::show);
		}
	   }
}
