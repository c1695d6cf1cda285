/*
 * Fetches user info on a background thread started by UserInfoActivityResultHandler. When the
 * status reports success, it posts a UserInfoApplier to the view's handler. A failed status or any
 * exception leaves the view unchanged; exceptions are only printed.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopUserInfoView;

public final class UserInfoFetcher
implements Runnable
{
    final UserInfoActivityResultHandler resultHandler;

    public UserInfoFetcher(UserInfoActivityResultHandler handler)
    {
        resultHandler = handler;
    }

    @Override
    public final void run()
    {
        try
        {
            UserInfoResponse response = ApiClient.fetchUserInfo(WeShopUserInfoView.getHostActivity(resultHandler.userInfoView));
            if (response.status.success)
            {
                WeShopUserInfoView.getHandler(resultHandler.userInfoView).post(new UserInfoApplier(this, response));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
