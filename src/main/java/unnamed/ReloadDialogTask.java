/*
 * Shows an alert on the content loader's activity with the given status message. Its reload button
 * runs ReloadDialogListener, which gets this task and, through the loader field, the loader.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.main;

/** The home page's request answered a failure status: its message, and a button that loads the page again. */
public final class ReloadDialogTask implements Runnable {
    final main.ContentLoader loader;
    private String message;

    public ReloadDialogTask(main.ContentLoader loader, String statusMessage) {
        this.loader = loader;
        this.message = statusMessage;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(loader.activity).setIcon(R.drawable.icon).setTitle(R.string.sDialogTitle).setMessage(message)
                .setPositiveButton(R.string.sReload, new ReloadDialogListener(this)).show();
    }
}
