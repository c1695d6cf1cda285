/*
 * Dismisses its dialog on any button press; the loader argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

final class CartErrorListener implements DialogInterface.OnClickListener {
    CartErrorListener(CartLoader loader) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
