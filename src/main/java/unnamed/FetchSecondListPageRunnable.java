/*
 * Runs on a worker thread, downloads one page of the personal center's second list, and hands the
 * outcome to the UI handler. A successful page goes to ApplySecondListPageRunnable. A failed
 * header or any exception posts DismissSecondListDialogRunnable. The page number is read from the
 * view when the request is built, so it must be set before the thread starts.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

public final class FetchSecondListPageRunnable
	implements Runnable
{
    /**
     * Package-visible so the posted runnables reach the view through this loader.
     */
    final WeShopPersonalCenterView view;
    
	public FetchSecondListPageRunnable(WeShopPersonalCenterView view)
	{
        this.view = view;
	}

	@Override
	public final void run()
	{
        try
        {
            // The kid=3 parameter is the only difference from the first list's request, which uses
            // kid=4 with the same page size of 20.
            String listUrl = WeShopPersonalCenterView.getRequestItem(view).url + "&kid=3";
            HomePage homePage = ApiClient.fetchHomePage(WeShopPersonalCenterView.getActivity(view), listUrl,
                                                        WeShopPersonalCenterView.getSecondListPage(view), 20);
            
            // An unsuccessful header, like an exception, only dismisses the progress dialog.
            if(homePage.status.success)
            {
                WeShopPersonalCenterView.getUiHandler(view).post(new ApplySecondListPageRunnable(this, homePage));
            }
            else
            {
                WeShopPersonalCenterView.getUiHandler(view).post(new DismissSecondListDialogRunnable(this));
            }
        }
        catch(Exception e)
        {
            WeShopPersonalCenterView.getUiHandler(view).post(new DismissSecondListDialogRunnable(this));
            e.printStackTrace();
        }
	}
}
