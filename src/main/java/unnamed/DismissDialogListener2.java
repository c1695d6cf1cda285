package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.WeShopCartView;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public DismissDialogListener2(WeShopCartView fcartView) {
    }

    /**
     * Only closes the dialog. The constructor argument is not kept.
     */
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
