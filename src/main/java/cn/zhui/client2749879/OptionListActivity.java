/*
 * Shows the options screen. createContent reads two boolean extras, creates the progress dialog,
 * sets the header title and builds an OptionListLayout. loadOptions then fills optionList, which
 * must already be set, with up to seven OptionItems numbered 1 to 7, and hands them to an
 * OptionListAdapter.
 */
package cn.zhui.client2749879;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/** The options list: account, local settings, update check, logout, about, clear cache, exit. */
public class OptionListActivity extends BaseActivity {
    public ListView optionList;
    public boolean customIcons;
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean fromUserInfo;
    private boolean hideAccount;
    private Dialog progressDialog;

    @Override
    protected View createContent(Intent intent) {
        // Both extras default to false when absent, so a plain launch shows the account entry.
        fromUserInfo = intent.getBooleanExtra("isFromUserInfo", false);
        hideAccount = intent.getBooleanExtra("HideAccount", false);
        // Created once here and handed out through getProgressDialog.
        progressDialog = LoadingDialog.create(this);
        setHeaderTitle(getString(R.string.OptionsTitle), null);
        return new OptionListLayout(this, this);
    }

    public static void loadOptions(OptionListActivity activity) {
        ArrayList<OptionItem> options = new ArrayList<OptionItem>();
        // Each option is identified by its number rather than its position, so hiding the account
        // entry shifts the positions while the rest stay numbered 2 to 7.
        if (!activity.hideAccount)
            options.add(new OptionItem(activity, activity.getString(R.string.OptionAccount), 1));
        options.add(new OptionItem(activity, activity.getString(R.string.OptionSettings), 2));
        options.add(new OptionItem(activity, activity.getString(R.string.OptionUpdate), 3));
        options.add(new OptionItem(activity, activity.getString(R.string.OptionLogout), 4));
        options.add(new OptionItem(activity, activity.getString(R.string.OptionAbout), 5));
        options.add(new OptionItem(activity, activity.getString(R.string.OptionClearCache), 6));
        options.add(new OptionItem(activity, activity.getString(R.string.OptionExit), 7));
        activity.optionList.setAdapter(new OptionListAdapter(activity, activity, options));
    }

    public static Dialog getProgressDialog(OptionListActivity activity) {
        return activity.progressDialog;
    }
}
