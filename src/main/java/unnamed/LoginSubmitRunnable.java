/*
 * Logs in on a background thread with the entered phone and code. It sends both, URL-encoded, to
 * the login-by-phone page together with the common parameters, and parses the reply as a
 * LoginResult. On success it records the user and the logged-in flag in MyApplication and posts
 * LoginSuccessRunnable. Otherwise it posts LoginFailRunnable. Both go to the login view's handler.
 */
package unnamed;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.MyApplication;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginSubmitRunnable implements Runnable {
    final LoginSubmitClickListener listener;

    LoginSubmitRunnable(LoginSubmitClickListener loginSubmitClickListener) {
        this.listener = loginSubmitClickListener;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(this.listener.loginView);
            String phone = WeShopLoginView.getPhoneInput(this.listener.loginView).getText().toString();
            String code = WeShopLoginView.getCodeInput(this.listener.loginView).getText().toString();
            // Phone and code are encoded separately, so an & in either value stays part of that
            // value instead of starting a new parameter. The common parameters come last.
            LoginResult loginResult = new LoginResult(HttpHelper.request(activity, AppConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + AppConfig.pageExtension + "?phone=" + URLEncoder.encode(phone) + "&code=" + URLEncoder.encode(code) + AppConfig.getCommonParams(activity), 0, true, false));
            // On success the user is stored in MyApplication before the success runnable is
            // posted, so it is already set when the activity finishes. A failure posts the server
            // message. An exception shows the request error.
            if (loginResult.status.success) {
                MyApplication.loginUser = loginResult.user;
                MyApplication.weshopLoggedIn = true;
                WeShopLoginView.getHandler(this.listener.loginView).post(new LoginSuccessRunnable(this, loginResult));
            } else {
                WeShopLoginView.getHandler(this.listener.loginView).post(new LoginFailRunnable(this, loginResult));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception text is appended to the request-error string and shown through
            // showMessage on the handler thread, the same way as for the send-code request.
            WeShopLoginView.getHandler(this.listener.loginView).post(() -> WeShopLoginView.showMessage(this.listener.loginView, WeShopLoginView.getActivity(this.listener.loginView), WeShopLoginView.getActivity(this.listener.loginView).getString(R.string.RequestError) + e.getMessage()));
        }
    }
}
