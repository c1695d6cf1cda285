/*
 * Carries a message from a ChangeUsernameTask and, when run, shows it as a long toast over the
 * activity reached through the task's listener's layout.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a change of user name. */
final class UsernameMessageRunnable implements Runnable {
    private ChangeUsernameTask task;
    private String message;

    UsernameMessageRunnable(ChangeUsernameTask task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(task.listener.layout.activity, message, Toast.LENGTH_LONG).show();
    }
}
