/*
 * Closes its dialog on any button press and leaves the cart view untouched.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.WeShopCartView;

public final class CartDialogDismissListener implements DialogInterface.OnClickListener {
    public CartDialogDismissListener(WeShopCartView cartView) {
    }

    /**
     * Only closes the dialog. The constructor argument is not kept.
     */
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
