/*
 * Runs on a worker thread, downloads one page of the personal center's first list, and hands the
 * outcome to the UI handler. A successful page goes to ApplyFirstListPageRunnable. A failed header
 * or any exception posts DismissFirstListDialogRunnable. The page number is read from the view
 * when the request is built, so it must be set before the thread starts.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

public final class FetchFirstListPageRunnable
	implements Runnable
{
    /**
     * Package-visible so the posted runnables reach the view through this loader.
     */
    final WeShopPersonalCenterView view;

	public FetchFirstListPageRunnable(WeShopPersonalCenterView view)
	{
        this.view = view;
	}

	@Override
	public final void run()
	{
        try
        {
            // The kid=4 parameter is the only difference from the second list's request, which
            // uses kid=3 with the same page size of 20.
            String listUrl = WeShopPersonalCenterView.getRequestItem(view).url + "&kid=4";
            HomePage homePage = ApiClient.fetchHomePage(WeShopPersonalCenterView.getActivity(view),
                                                        listUrl, WeShopPersonalCenterView.getFirstListPage(view), 20);
            
            // An unsuccessful header, like an exception, only dismisses the progress dialog.
            if(homePage.status.success)
            {
                WeShopPersonalCenterView.getUiHandler(view).post(new ApplyFirstListPageRunnable(this, homePage));
            }
            else
            {
                WeShopPersonalCenterView.getUiHandler(view).post(new DismissFirstListDialogRunnable(this));
            }
        }
        catch(Exception e)
        {
            WeShopPersonalCenterView.getUiHandler(view).post(new DismissFirstListDialogRunnable(this));
            e.printStackTrace();
        }
	}
}
