/*
 * Only dismisses the dialog it is attached to; the runnable passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class CityNoDataListener implements DialogInterface.OnClickListener {
    CityNoDataListener(CitySelectRunnable runnable) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
