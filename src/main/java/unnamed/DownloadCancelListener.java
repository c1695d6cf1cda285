/*
 * Serves two download prompts through two constructors whose argument is not kept; a tap only
 * dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** Declines a download that a web page offered. */
final class DownloadCancelListener implements DialogInterface.OnClickListener {

    DownloadCancelListener(DownloadStartListener listener) {
    }

    DownloadCancelListener(ModulePageDownloadListener listener) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
