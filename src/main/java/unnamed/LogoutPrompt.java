/*
 * A click on the logout option opens a confirmation alert on the adapter's activity. Its OK button
 * hands this prompt to LogoutConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2749879.R;

/** The logout option: asks before logging out. */
final class LogoutPrompt implements View.OnClickListener {
    final OptionListAdapter adapter;

    LogoutPrompt(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // A null negative listener makes Cancel only close the alert, with nothing run.
        new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.alert).setTitle(R.string.dialog_title)
                .setMessage(R.string.LogoutAsk)
                .setPositiveButton(R.string.sOK, new LogoutConfirmListener(this))
                .setNegativeButton(R.string.sCancel, null).show();
    }
}
