/*
 * Finishes the activity held by the ErrorDialogTask when the dialog button is tapped, whichever
 * button it was.
 */
package unnamed;

import android.content.DialogInterface;

/** Leaves the app when its home page can't be loaded. */
final class ErrorCancelListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask task;

    ErrorCancelListener(ErrorDialogTask dialogTask) {
        this.task = dialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        task.activity.finish();
    }
}
