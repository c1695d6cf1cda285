/*
 * Shows a long toast of the RequestError text followed directly by the exception's message, on the
 * activity reached through the task's listener layout.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2749879.R;

/** Tells that the change of user name failed. */
final class UsernameErrorRunnable implements Runnable {
    private ChangeUsernameTask task;
    private Exception error;

    UsernameErrorRunnable(ChangeUsernameTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        Toast.makeText(task.listener.layout.activity, task.listener.layout.activity.getString(R.string.RequestError) + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
