package unnamed;

import android.app.AlertDialog;

/** Tells why the automatic registration was refused. */
final class RegisterErrorTask implements Runnable {
    private AutoRegisterTask task;

    RegisterErrorTask(AutoRegisterTask registerTask) {
        this.task = registerTask;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(task.context).setIcon(2130837662).setTitle(2131165224).setMessage(task.result.status.message).setPositiveButton(2131165221, null).show();
    }
}
