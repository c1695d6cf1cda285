/*
 * Handles the dialog button for AlertDialogActivity. For a result dialog it maps the result type
 * either to an activity result followed by finish, or to a return to main that drops the
 * activities above it. For other dialogs it hands the activity's action, if there is one, to
 * ActionDispatcher with no inner item.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2749879.component.AlertDialogActivity;
import cn.zhui.client2749879.main;

public final class ResultClickListener implements DialogInterface.OnClickListener {
	private AlertDialogActivity activity;

	public ResultClickListener(AlertDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (AlertDialogActivity.isResultDialog(this.activity)) {
			switch (AlertDialogActivity.getResultType(this.activity)) {
			// Types 1, 2 and 6 become the result code unchanged. Any type other than 1, 2, 6, 7
			// and 8 finishes with no result set.
			case 1:
				this.activity.setResult(1);
				break;
			case 2:
				this.activity.setResult(2);
				break;
			case 6:
				this.activity.setResult(6);
				break;
			case 7:
				Intent intent = new Intent(this.activity, main.class);
				// CLEAR_TOP and SINGLE_TOP bring the existing main back and drop the activities
				// above it. The activity is not finished here.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				this.activity.startActivity(intent);
				return;
			case 8:
				Intent reloadIntent = new Intent(this.activity, main.class);
				reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				reloadIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// The intent matches type 7 but adds the RELOAD extra. Under SINGLE_TOP an
				// existing main receives it through onNewIntent.
				reloadIntent.putExtra("RELOAD", true);
				this.activity.startActivity(reloadIntent);
				return;
			default:
			}
			this.activity.finish();
		} else if (AlertDialogActivity.getAction(this.activity) != null)
			ActionDispatcher.dispatch(this.activity,
					AlertDialogActivity.getAction(this.activity), null);
	}
}
