/*
 * A button handler for the cart view's dialogs. It dismisses the dialog on click and keeps nothing
 * between calls.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.WeShopOrderCartView;

/**
 * 取消对话框
 */
public final class OrderCartDialogDismissListener implements DialogInterface.OnClickListener {

	/**
	 * The view argument is not kept.
	 */
	public OrderCartDialogDismissListener(WeShopOrderCartView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
