/*
 * Sends the follow request for the shop in a personal center view on whatever thread runs it. On
 * success it posts FollowOwnerResultRunnable to the view's UI handler, so the widget changes
 * happen on that handler's thread.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

public final class FollowOwnerRunnable
	implements Runnable
{
    final WeShopPersonalCenterView view;
    
	public FollowOwnerRunnable(WeShopPersonalCenterView view)
	{
        this.view = view;
	}
    
    @Override
    public final void run()
    {
        try
        {
            // The address is the shop info's request url. It is an empty string when the page had
            // no request object.
            String followUrl = WeShopPersonalCenterView.getShopInfo(view).request.url;
            FollowResponse response = ApiClient.sendFollowRequest(WeShopPersonalCenterView.getActivity(view), followUrl);
            // On an unsuccessful response or an exception nothing is posted, so followed is not set
            // and no error is shown.
            if(response.status.success)
            {
                WeShopPersonalCenterView.getUiHandler(view).post(new FollowOwnerResultRunnable(this, response));
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
