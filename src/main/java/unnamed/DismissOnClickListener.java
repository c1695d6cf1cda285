/*
 * Dialog button handler whose click only dismisses the dialog that raised it, leaving the list and
 * its activity as they are.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.CListView;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {

	public DismissOnClickListener(CListView listView) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
