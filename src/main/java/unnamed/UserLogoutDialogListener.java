/*
 * On confirm, clears the in-memory login string and the stored "loginstr" value in the private
 * "login" preferences, then reloads the user info screen.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2749879.UserInfoActivity;

/** Logs out: forgets the stored login and shows the account screen again. */
final class UserLogoutDialogListener implements DialogInterface.OnClickListener {
    private LogoutClickListener listener;

    UserLogoutDialogListener(LogoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppConfig.loginString = "";
        // commit writes synchronously, so the empty login is stored before the reload runs.
        listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "").commit();
        UserInfoActivity.reload(listener.view.activity);
    }
}
