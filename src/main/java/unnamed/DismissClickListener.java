/*
 * Dialog button handler that only dismisses the clicked dialog; the user-info view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.WeShopUserInfoView;

public final class DismissClickListener implements
		DialogInterface.OnClickListener {
	public DismissClickListener(WeShopUserInfoView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
