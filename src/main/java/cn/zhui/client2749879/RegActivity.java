/*
 * Shows a RegFormView as the screen's content. showMessage may be called from any thread, because
 * it posts a long toast through runOnUiThread.
 */
package cn.zhui.client2749879;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import unnamed.RegFormView;

/** Registers an account with user name and password (phone and e-mail optional). */
public class RegActivity extends BaseActivity {

    @Override
    protected View createContent(Intent intent) {
        return new RegFormView(this, this);
    }

    public static void showMessage(final RegActivity activity, final String message) {
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_LONG).show());
    }
}
