package unnamed;

import android.content.Intent;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.WeShopOrderSubmitView;

final class LoadReceiverInfoRunnable
    implements Runnable
{
	private AddressSelectClickListener parent;
    
    LoadReceiverInfoRunnable(AddressSelectClickListener listener)
    {
        parent = listener;
    }
    
    @Override
    public final void run()
    {
        try
        {
            // Fetches the address list on this worker thread and passes it to BaseActivity with
            // action 210.
            AddressListResult infoResult = ApiClient.fetchAddressList(WeShopOrderSubmitView.getActivity(parent.view));
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(parent.view), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 210;
            intent.putExtra("ReceiverInfo", infoResult);
            intent.putExtra("ActionItem", actionItem);
            // ReceiverInfoResultListener accepts request code 60234 with result codes 10002 or
            // 10003.
            WeShopOrderSubmitView.getActivity(parent.view).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getProgressDialog(parent.view).dismiss();
        }
        catch(Exception e)
        {
            // The dialog is dismissed on both paths, so a failed fetch does not leave it showing.
            e.printStackTrace();
            WeShopOrderSubmitView.getProgressDialog(parent.view).dismiss();
        }
    }
}
