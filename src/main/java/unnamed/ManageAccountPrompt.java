/*
 * A click on the account option reads the stored username and asks, in an alert on the adapter's
 * activity, whether to manage that account. OK hands this prompt to ManageAccountDialogListener,
 * and Cancel only closes the alert.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.zhui.client2749879.R;

/** The account option: asks whether to manage the current account. */
final class ManageAccountPrompt implements View.OnClickListener {
    final OptionListAdapter adapter;

    ManageAccountPrompt(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // When the login preferences hold no username, getString returns the default given here,
        // and that default fills the message's placeholder.
        String username = adapter.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
        new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.alert).setTitle(R.string.dialog_title)
                .setMessage(adapter.activity.getString(R.string.ManageAccountAsk, username))
                .setPositiveButton(R.string.sOK, new ManageAccountDialogListener(this))
                .setNegativeButton(R.string.sCancel, null).show();
    }
}
