/*
 * Reacts to activity results for the user info view, and only for request code 60234. A result of
 * 10099 whose intent carries isFromUserInfo as true finishes the host activity. After that, the
 * user info is refreshed in place or refetched, depending on the action type last stored on the
 * view.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2749879.view.WeShopUserInfoView;

public final class UserInfoActivityResultHandler implements ActivityResultListener
{
    final WeShopUserInfoView userInfoView;

    public UserInfoActivityResultHandler(WeShopUserInfoView view)
    {
        userInfoView = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 60234) {
            // A null intent or a missing extra counts as false; even after finish(), the
            // action-type checks below still run.
            if ((resultCode == 10099) &&
                    (data != null) && (data.getBooleanExtra("isFromUserInfo", false))) {
                WeShopUserInfoView.getHostActivity(userInfoView).finish();
            }

            // The follow-up depends on the last action type (set by the filters, rows and avatar).
            // 200009 refetches on a background thread.
            if (WeShopUserInfoView.getLastActionType(userInfoView) == 232) {
                WeShopUserInfoView.refreshUserInfo(userInfoView);
            }

            if (WeShopUserInfoView.getLastActionType(userInfoView) == 200009) {
                new Thread(new UserInfoFetcher(this)).start();
            }
        }
    }
}
