package unnamed;

import cn.zhui.client2749879.view.WeShopReceiverAddressAddView;

/**
 * Shows the header message of a fetched city list through the add-address view's activity.
 */
final class ShowMessageRunnable
	implements Runnable
{
	private RegionListFetchTask parent;
    private CityListInfo result;
    
    ShowMessageRunnable(RegionListFetchTask task, CityListInfo cityList)
    {
        parent = task;
        result = cityList;
    }
    
	@Override
	public final void run()
	{
        WeShopReceiverAddressAddView.showMessage(parent.parent.view, WeShopReceiverAddressAddView.getActivity(parent.parent.view), result.status.message);
	}
}
