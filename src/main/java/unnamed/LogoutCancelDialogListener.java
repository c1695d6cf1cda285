/*
 * A button handler that dismisses its dialog on click and holds no state of its own.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the account screen's prompt. */
final class LogoutCancelDialogListener implements DialogInterface.OnClickListener {

    LogoutCancelDialogListener(LogoutClickListener listener) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
