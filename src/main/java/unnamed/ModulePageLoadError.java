/*
 * Runs after a module page fetch throws. It shows an alert with the exception's message on the
 * page view's activity. Retry calls ModulePageView.reload with the same view, and Cancel only
 * closes the alert.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2749879.view.ModulePageView;
import cn.zhui.client2749879.R;

/** A module page that could not be fetched: the error, with retry. */
final class ModulePageLoadError implements Runnable {
    private ModulePageLoader loader;
    private Exception error;

    ModulePageLoadError(ModulePageLoader loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        // getMessage may be null; String.valueOf then gives the text null rather than an empty
        // message.
        new AlertDialog.Builder(ModulePageView.getActivity(loader.view)).setIcon(R.drawable.icon).setTitle(R.string.sDialogTitle).setMessage(String.valueOf(error.getMessage()))
                .setPositiveButton(R.string.sRetry, (dialog, which) -> ModulePageView.reload(loader.view)).setNegativeButton(R.string.sCancel, null).show();
    }
}
