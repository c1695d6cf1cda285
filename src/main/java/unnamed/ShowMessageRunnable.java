/*
 * Shows the status message of a fetched city list on the receiver address form, reaching the form
 * through the fetch task's listener. As a Runnable it can be posted to the UI thread.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopReceiverAddressAddView;

final class ShowMessageRunnable
	implements Runnable
{
	private RegionListFetchTask task;
    private CityListInfo result;
    
    ShowMessageRunnable(RegionListFetchTask task, CityListInfo cityList)
    {
        this.task = task;
        result = cityList;
    }
    
	@Override
	public final void run()
	{
        WeShopReceiverAddressAddView.showMessage(task.listener.view, WeShopReceiverAddressAddView.getActivity(task.listener.view), result.status.message);
	}
}
