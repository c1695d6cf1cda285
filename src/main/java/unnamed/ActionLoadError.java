/*
 * Runs on the view's handler after a failed load and shows an alert with the exception's message.
 * Retry repeats the load through ErrorDialogRetryListener, and the other button closes the
 * activity through ErrorDialogFinishListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2749879.view.ActionView;
import cn.zhui.client2749879.R;

final class ActionLoadError implements Runnable {
    final ActionLoadRunnable loader;

    private Exception error;

    ActionLoadError(ActionLoadRunnable loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            (new AlertDialog.Builder(ActionView.getActivity(this.loader.actionView)))
                .setIcon(R.drawable.icon)
                .setTitle(R.string.sDialogTitle)
                .setMessage(this.error.getMessage())
                .setPositiveButton(R.string.sRetry, new ErrorDialogRetryListener(this))
                .setNegativeButton(R.string.sStatusDialogButton, new ErrorDialogFinishListener(this))
                .show();

            // The view is marked loaded only after show() returns; if building or showing the
            // dialog throws, the empty catch skips this step.
            ActionView.setLoaded(this.loader.actionView, true);
        } catch (Exception err) {}
    }
}
