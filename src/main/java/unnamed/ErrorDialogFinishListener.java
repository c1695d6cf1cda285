/*
 * Negative button of the load-error dialog: it closes the activity that owns the ActionView whose
 * load failed, reached through the error's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.ActionView;

final class ErrorDialogFinishListener implements DialogInterface.OnClickListener {
    private ActionLoadError error;

    ErrorDialogFinishListener(ActionLoadError error) {
        this.error = error;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActionView.getActivity(this.error.loader.actionView).finish();
    }
}
