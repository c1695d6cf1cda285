/*
 * Runs on the login view's handler and shows the message from a failed send-code response, using
 * the login view's showMessage with its activity.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopLoginView;

final class LoginSendCodeResultRunnable implements Runnable {
    private ListResult status;
    private LoginSendCodeRunnable runner;

    LoginSendCodeResultRunnable(LoginSendCodeRunnable loginSendCodeRunnable, ListResult listResult) {
        this.runner = loginSendCodeRunnable;
        this.status = listResult;
    }

    @Override
    public final void run() {
        WeShopLoginView.showMessage(this.runner.listener.loginView, WeShopLoginView.getActivity(this.runner.listener.loginView), this.status.message);
    }
}
