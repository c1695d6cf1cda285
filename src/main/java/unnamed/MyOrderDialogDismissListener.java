/*
 * A button handler for the order view's dialogs. Each click closes the dialog that raised it, and
 * the handler holds no state.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.WeShopMyOrderView;

/**
 * Only dismisses the dialog; the view argument is not kept.
 */
public final class MyOrderDialogDismissListener implements DialogInterface.OnClickListener {
	public MyOrderDialogDismissListener(WeShopMyOrderView view) {}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
