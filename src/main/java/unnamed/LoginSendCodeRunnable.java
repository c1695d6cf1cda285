/*
 * Asks the server, on a background thread, to send a login code to the entered phone number. It
 * reads the activity and the phone text from the login view. It builds a GET URL from the server
 * base, the page extension, the encoded phone and the common parameters, then parses the reply as
 * a ListResult. Any UI work is posted back through the view's handler.
 */
package unnamed;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginSendCodeRunnable implements Runnable {
    final LoginSendCodeClickListener listener;

    LoginSendCodeRunnable(LoginSendCodeClickListener loginSendCodeClickListener) {
        this.listener = loginSendCodeClickListener;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(this.listener.loginView);
            String phone = WeShopLoginView.getPhoneInput(this.listener.loginView).getText().toString();
            // URLEncoder.encode without a charset uses the platform default. Encoding keeps
            // characters such as & or spaces in the phone from changing the query.
            ListResult listResult = new ListResult(HttpHelper.request(activity, AppConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + AppConfig.pageExtension + "?phone=" + URLEncoder.encode(phone) + AppConfig.getCommonParams(activity), 0, true, false));
            // Only a failed status is posted to the view's handler, so success shows nothing here.
            // Any exception, from the network or from parsing, shows the request error.
            if (!listResult.success) {
                WeShopLoginView.getHandler(this.listener.loginView).post(new LoginSendCodeResultRunnable(this, listResult));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The lambda captures the exception, so its message is appended to the request-error
            // string when the handler runs it.
            WeShopLoginView.getHandler(this.listener.loginView).post(() -> WeShopLoginView.showMessage(this.listener.loginView, WeShopLoginView.getActivity(this.listener.loginView), WeShopLoginView.getActivity(this.listener.loginView).getString(R.string.RequestError) + e.getMessage()));
        }
    }
}
