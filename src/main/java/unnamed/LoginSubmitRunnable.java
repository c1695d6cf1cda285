package unnamed;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.MyApplication;
import cn.zhui.client2749879.view.WeShopLoginView;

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
            LoginResult loginResult = new LoginResult(HttpHelper.request(activity, AppConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + AppConfig.pageExtension + "?phone=" + phone + "&code=" + code + AppConfig.getCommonParams(activity), 0, true, false));
            // On success the user is stored in MyApplication before the success runnable is
            // posted, so it is already set when the activity finishes. A failure posts the server
            // message. Exceptions are only printed and show nothing.
            if (loginResult.status.success) {
                MyApplication.loginUser = loginResult.user;
                MyApplication.weshopLoggedIn = true;
                WeShopLoginView.getHandler(this.listener.loginView).post(new LoginSuccessRunnable(this, loginResult));
            } else {
                WeShopLoginView.getHandler(this.listener.loginView).post(new LoginFailRunnable(this, loginResult));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
