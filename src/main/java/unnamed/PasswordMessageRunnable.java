/*
 * Shows the server's message as given, in a long toast, using the activity reached through the
 * password task's listener and layout.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a change of password. */
final class PasswordMessageRunnable implements Runnable {
    private ChangePasswordTask task;
    private String message;

    PasswordMessageRunnable(ChangePasswordTask task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(task.listener.layout.activity, message, Toast.LENGTH_LONG).show();
    }
}
