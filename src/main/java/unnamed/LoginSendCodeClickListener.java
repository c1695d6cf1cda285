/*
 * Handles the send-code button. It checks the phone field first. If the field holds exactly 11
 * characters, it starts the code request on a new thread and starts a 60-second button countdown.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopLoginView;

public final class LoginSendCodeClickListener implements View.OnClickListener {
    final WeShopLoginView loginView;

    public LoginSendCodeClickListener(WeShopLoginView weShopLoginView) {
        this.loginView = weShopLoginView;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() == 0) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.PhoneEmpty, Toast.LENGTH_LONG).show();
        } else if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() != 11) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.PhoneInvalid, Toast.LENGTH_LONG).show();
        } else {
            new Thread(new LoginSendCodeRunnable(this)).start();
            // The countdown uses the thread pool executor, so it does not queue behind other
            // AsyncTasks. The 60 becomes the first second shown.
            new SendCodeCountdownTask(this.loginView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{60});
        }
    }
}
