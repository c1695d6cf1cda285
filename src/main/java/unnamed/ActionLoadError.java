package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2749879.view.ActionView;

/**
 * Shows the exception's message in a dialog whose buttons retry the load or finish the activity.
 */
final class ActionLoadError implements Runnable {
    final ActionLoadRunnable loader;

    private Exception e;

    ActionLoadError(ActionLoadRunnable l, Exception a) {
        this.loader = l;
        this.e = a;
    }

    @Override
    public final void run() {
        try {
            (new AlertDialog.Builder(ActionView.getActivity(this.loader.actionView)))
                .setIcon(2130837662)
                .setTitle(2131165224)
                .setMessage(this.e.getMessage())
                .setPositiveButton(2131165223, new ErrorDialogRetryListener(this))
                .setNegativeButton(2131165225, new ErrorDialogFinishListener(this))
                .show();

            // Loaded is set only once the dialog has been shown; an exception while building it
            // skips this.
            ActionView.setLoaded(this.loader.actionView, true);
        } catch (Exception err) {}
    }
}
