/*
 * Positive button of the load-error dialog: it shows the view's loading dialog again and runs the
 * view's load runnable on a new thread, so the request is made once more.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.ActionView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
    private ActionLoadError error;

    ErrorDialogRetryListener(ActionLoadError error) {
        this.error = error;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActionView.getLoadingDialog(this.error.loader.actionView).show();
        (new Thread(ActionView.getLoadRunnable(this.error.loader.actionView))).start();
    }
}
