package unnamed;

import cn.zhui.client2749879.view.WeShopReceiverAddressAddView;

final class RefreshViewRunnable
	implements Runnable
{
    final AddressFetchTask parent;
    
    RefreshViewRunnable(AddressFetchTask v)
    {
        parent = v;
    }
    
	@Override
	public final void run()
	{
        // Posts a PostToastRunnable to the view's UI handler, so the message is shown on that
        // handler's thread.
        WeShopReceiverAddressAddView.getUiHandler(parent.parent.view).post(new PostToastRunnable(this));
	}
}
