/*
 * Shows a long toast with the RequestError string followed by the exception's message. It reaches
 * the activity through the task's listener and layout.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2749879.R;

/** Tells that the change of password failed. */
final class PasswordErrorRunnable implements Runnable {
    private ChangePasswordTask task;
    private Exception error;

    PasswordErrorRunnable(ChangePasswordTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        Toast.makeText(task.listener.layout.activity, task.listener.layout.activity.getString(R.string.RequestError) + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
