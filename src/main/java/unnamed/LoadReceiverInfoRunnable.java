/*
 * Runs on a worker thread, started by AddressSelectClickListener when a receiver already exists.
 * It fetches the saved address list and opens the address list screen, action 210, with that list.
 * The result returns under request code 60234, like the address form path. The progress dialog
 * shown by the tap is dismissed on success and on any exception.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.WeShopOrderSubmitView;

final class LoadReceiverInfoRunnable
    implements Runnable
{
	private AddressSelectClickListener listener;
    
    LoadReceiverInfoRunnable(AddressSelectClickListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public final void run()
    {
        try
        {
            AddressListResult infoResult = ApiClient.fetchAddressList(WeShopOrderSubmitView.getActivity(listener.view));
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(listener.view), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 210;
            // Sent under the ReceiverInfo key, the same key under which ReceiverInfoResultListener
            // reads the chosen address back.
            intent.putExtra("ReceiverInfo", infoResult);
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderSubmitView.getActivity(listener.view).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getProgressDialog(listener.view).dismiss();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            WeShopOrderSubmitView.getProgressDialog(listener.view).dismiss();
        }
    }
}
