/*
 * Handles the login button. It hides the soft keyboard using the code input's window token, then
 * starts the login request on a new thread so the click returns at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopLoginView;

public final class LoginSubmitClickListener implements View.OnClickListener {
    final WeShopLoginView loginView;

    public LoginSubmitClickListener(WeShopLoginView weShopLoginView) {
        this.loginView = weShopLoginView;
    }

    @Override
    public final void onClick(View v) {
        WeShopLoginView.getInputMethodManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.loginView).getWindowToken(), 0);
        new Thread(new LoginSubmitRunnable(this)).start();
    }
}
