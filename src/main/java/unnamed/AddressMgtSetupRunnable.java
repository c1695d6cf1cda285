/*
 * Prepares the address management screen: the add button gets a listener that opens a new address
 * form, and the list view gets an adapter that reads the view's list result.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopReceiverAddressMgtView;

public final class AddressMgtSetupRunnable implements Runnable
{
	public AddressMgtSetupRunnable(WeShopReceiverAddressMgtView view){
		this.view = view;
	}
	  final WeShopReceiverAddressMgtView view;
	  
	  @Override
	  public final void run()
	  {
	    this.view.getAddButton(this.view).setOnClickListener(new AddressMgtAddClickListener(this));	
	    
	    AddressListAdapter adapter = new AddressListAdapter(this.view, this.view.getActivity(this.view));
	    this.view.getListView(this.view).setAdapter(adapter);
	   }
}
