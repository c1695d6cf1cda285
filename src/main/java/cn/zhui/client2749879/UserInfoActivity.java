/*
 * Shows a UserInfoView and rebuilds it when the account changes. reload empties the inherited
 * content layout and adds a fresh view built from the same intent.
 */
package cn.zhui.client2749879;

import android.content.Intent;
import android.view.View;

import unnamed.UserInfoView;

/** The stored account: user name, password, and logout or the login prompt. */
public class UserInfoActivity extends BaseActivity {

    @Override
    protected View createContent(Intent intent) {
        return new UserInfoView(this, this);
    }

    /** Shows the account again after a login, a registration or a logout. */
    public static void reload(UserInfoActivity activity) {
        // Removing the old views first keeps a single account view; otherwise the new one would be
        // added after the old one.
        activity.contentLayout.removeAllViews();
        activity.contentLayout.addView(activity.createContent(activity.getIntent()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 returning RESULT_OK rebuilds the view; a cancelled or other result leaves
        // it as it is.
        if (requestCode == 1 && resultCode == RESULT_OK)
            reload(this);
    }
}
