/*
 * Shows an alert built on the AutoRegisterTask's context, with the message taken from its result
 * status. The OK button has no listener, so it only closes the alert.
 */
package unnamed;

import android.app.AlertDialog;
import cn.zhui.client2749879.R;

/** Tells why the automatic registration was refused. */
final class RegisterErrorTask implements Runnable {
    private AutoRegisterTask task;

    RegisterErrorTask(AutoRegisterTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(task.context).setIcon(R.drawable.icon).setTitle(R.string.sDialogTitle).setMessage(task.result.status.message).setPositiveButton(R.string.sOK, null).show();
    }
}
