/*
 * Supplies a LoginLayout as this screen's content through BaseActivity's createContent hook. It
 * also exposes a handler on the main looper, so work running elsewhere can post back to the UI.
 */
package cn.zhui.client2749879;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import unnamed.LoginLayout;

/** Login with user name and password. */
public class LoginActivity extends BaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected View createContent(Intent intent) {
        return new LoginLayout(this, this);
    }

    public static Handler getHandler(LoginActivity activity) {
        return activity.handler;
    }
}
