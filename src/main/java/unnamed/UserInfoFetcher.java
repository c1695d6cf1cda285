package unnamed;

import cn.zhui.client2749879.view.WeShopUserInfoView;

/**
 * Fetches user info off the main thread and hands the result to the view's handler, because views
 * may only be touched on the UI thread.
 */
public final class UserInfoFetcher
implements Runnable
{
    final UserInfoActivityResultHandler outer;

    public UserInfoFetcher(UserInfoActivityResultHandler handler)
    {
        outer = handler;
    }

    @Override
    public final void run()
    {
        try
        {
            UserInfoResponse res = ApiClient.fetchUserInfo(WeShopUserInfoView.getHostActivity(outer.userInfoView));
            // A failed status or an exception leaves the view unchanged. Exceptions are only
            // printed.
            if (res.status.success)
            {
                WeShopUserInfoView.getHandler(outer.userInfoView).post(new UserInfoApplier(this, res));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
