package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client2749879.component.AlertDialogActivity;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
	private AlertDialogActivity activity;

	public BackKeyListener(AlertDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent keyEvent) {
		// Back dismisses the dialog and finishes its activity. Returning true
		// consumes every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
			this.activity.finish();
		}
		return true;
	}
}
