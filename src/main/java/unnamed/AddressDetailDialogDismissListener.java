/*
 * Button listener for the address detail error dialog, and a click only dismisses that dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class AddressDetailDialogDismissListener implements DialogInterface.OnClickListener {
    AddressDetailDialogDismissListener(AddressDetailErrorDialogRunnable runnable) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
