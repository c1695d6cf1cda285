/*
 * A dialog button handler for the logistics view. onClick dismisses whichever dialog called it,
 * and the handler keeps no state between clicks.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.WeShopLogisticView;

/**
 * Button handler that only closes the dialog; the constructor argument is unused.
 */
public final class LogisticDialogDismissListener implements DialogInterface.OnClickListener {
    public LogisticDialogDismissListener(WeShopLogisticView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
