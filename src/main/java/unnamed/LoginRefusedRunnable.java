/*
 * Pairs a LoginTask with the server's LoginResult. run reaches the activity through the task's
 * listener chain and shows the status message as a long toast.
 */
package unnamed;

import android.widget.Toast;

/** Shows why the server refused the login. */
final class LoginRefusedRunnable implements Runnable {
    private LoginTask task;
    private LoginResult result;

    LoginRefusedRunnable(LoginTask task, LoginResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(task.listener.layout.activity, result.status.message, Toast.LENGTH_LONG).show();
    }
}
