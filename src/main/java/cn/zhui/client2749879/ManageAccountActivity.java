/*
 * Supplies a ManageAccountLayout, built with this activity, as the screen's content through the
 * createContent hook; listView is a public field for other code to set.
 */
package cn.zhui.client2749879;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/** The account list: change user name, change password, log in, account info. */
public class ManageAccountActivity extends BaseActivity {
    public ListView listView;

    @Override
    protected View createContent(Intent intent) {
        return new ManageAccountLayout(this, this);
    }
}
