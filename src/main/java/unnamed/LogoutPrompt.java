package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2749879.R;

/** The logout option: asks before logging out. */
final class LogoutPrompt implements View.OnClickListener {
    final OptionListAdapter parent;

    LogoutPrompt(OptionListAdapter parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(parent.activity).setIcon(R.drawable.alert).setTitle(R.string.dialog_title)
                .setMessage(R.string.LogoutAsk)
                .setPositiveButton(R.string.sOK, new LogoutConfirmListener(this))
                .setNegativeButton(R.string.sCancel, null).show();
    }
}
