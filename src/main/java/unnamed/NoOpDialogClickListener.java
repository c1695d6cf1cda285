/*
 * Dialog click listener whose body is empty. It keeps nothing from the login view it receives and
 * takes no action for any button.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.WeShopLoginView;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(WeShopLoginView weShopLoginView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
    }
}
