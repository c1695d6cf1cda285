/*
 * Dialog button listener that only dismisses the dialog it belongs to; the BaseActivity argument
 * is accepted but not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.BaseActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {	
	public DismissDialogListener(final BaseActivity baseActivity){}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
