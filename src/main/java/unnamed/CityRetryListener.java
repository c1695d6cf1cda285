/*
 * Retries by starting a new thread with the same CitySelectRunnable. The runnable is reused, since
 * a Thread object can be started only once.
 */
package unnamed;

import android.content.DialogInterface;

/** Asks for the tapped region's children again. */
final class CityRetryListener implements DialogInterface.OnClickListener {
    private final CitySelectRunnable runnable;

    CityRetryListener(CitySelectRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(runnable).start();
    }
}
