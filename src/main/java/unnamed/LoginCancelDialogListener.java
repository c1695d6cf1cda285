/*
 * A dialog button handler that dismisses the dialog it belongs to and keeps no state.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the account screen's prompt. */
final class LoginCancelDialogListener implements DialogInterface.OnClickListener {

    LoginCancelDialogListener(LogoutClickListener listener) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
