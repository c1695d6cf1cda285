/*
 * Relay that RegionListFetchTask posts when the city list has no children. Its only job is to post
 * a RegionEmptyToastRunnable, which reaches the view through this runnable's task field.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopReceiverAddressAddView;

final class RegionEmptyRunnable
	implements Runnable
{
    final RegionListFetchTask task;
    
    RegionEmptyRunnable(RegionListFetchTask task)
    {
        this.task = task;
    }
    
	@Override
	public final void run()
	{
        // Posts a RegionEmptyToastRunnable to the view's UI handler, so the message is shown on that
        // handler's thread.
        WeShopReceiverAddressAddView.getUiHandler(task.listener.view).post(new RegionEmptyToastRunnable(this));
	}
}
