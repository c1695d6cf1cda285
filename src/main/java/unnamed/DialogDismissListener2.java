package unnamed;

import android.content.DialogInterface;

final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    DialogDismissListener2(AddressDetailErrorDialogRunnable owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
