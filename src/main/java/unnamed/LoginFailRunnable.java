/*
 * Runs on the login view's handler after a failed login and shows the server's status message as a
 * short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2749879.view.WeShopLoginView;

final class LoginFailRunnable implements Runnable {
    private LoginResult response;
    private LoginSubmitRunnable runner;

    LoginFailRunnable(LoginSubmitRunnable loginSubmitRunnable, LoginResult loginResult) {
        this.runner = loginSubmitRunnable;
        this.response = loginResult;
    }

    @Override
    public final void run() {
        // The activity is reached through the submit runnable and its click listener, back to the
        // login view.
        Toast.makeText(WeShopLoginView.getActivity(this.runner.listener.loginView), this.response.status.message, Toast.LENGTH_SHORT).show();
    }
}
