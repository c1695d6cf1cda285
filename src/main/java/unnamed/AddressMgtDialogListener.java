/*
 * Dialog button listener handed the address management load task, and it only dismisses the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class AddressMgtDialogListener implements DialogInterface.OnClickListener {
    AddressMgtDialogListener(AddressMgtLoadTask task) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
