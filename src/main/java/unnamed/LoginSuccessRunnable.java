/*
 * Runs on the login view's handler after a successful login. It shows the server message as a
 * short toast, then finishes the activity and closes the login screen.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2749879.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
    private LoginResult response;
    private LoginSubmitRunnable runner;

    LoginSuccessRunnable(LoginSubmitRunnable loginSubmitRunnable, LoginResult loginResult) {
        this.runner = loginSubmitRunnable;
        this.response = loginResult;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopLoginView.getActivity(this.runner.listener.loginView), this.response.status.message, Toast.LENGTH_SHORT).show();
        WeShopLoginView.getActivity(this.runner.listener.loginView).finish();
    }
}
