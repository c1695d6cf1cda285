/*
 * A BaseActivity whose content is a ChangePasswordLayout given this activity. It holds a
 * main-thread Handler, exposed through getHandler, so other code can post work to the UI thread.
 */
package cn.zhui.client2749879;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import unnamed.ChangePasswordLayout;

/** Changes the account's password. */
public class ChangePasswordActivity extends BaseActivity {
    /**
     * Bound to the main looper, so work posted here runs on the UI thread even when posted from a
     * worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected View createContent(Intent intent) {
        return new ChangePasswordLayout(this, this);
    }

    public static Handler getHandler(ChangePasswordActivity activity) {
        return activity.handler;
    }
}
