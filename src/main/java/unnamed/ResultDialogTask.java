/*
 * Shows the outcome of a list request. When the response has items, it launches
 * AlertDialogActivity with the return code, the status, and the first item's UI control and action
 * item, and expects a result back. Otherwise it shows a plain dialog with the given message.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.component.AlertDialogActivity;

final class ResultDialogTask implements Runnable {

	private ListResult response;
	private String message;
	private Activity activity;

	ResultDialogTask(ListResult response, Activity activity, String message){
		this.response = response;
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public final void run() {
		if(this.response != null && this.response.items != null && this.response.items.size() > 0) {
			Intent intent = new Intent(this.activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", this.response.returnCode);
			intent.putExtra("Status", this.response.status);
			intent.putExtra("UIControl", this.response.items.get(0).uiControl);
			intent.putExtra("ActionItem", this.response.items.get(0));
			// Request code 60234 tags this launch so the activity can match the reply in
			// onActivityResult.
			this.activity.startActivityForResult(intent, 60234);
		} else {
			// A null response, null items or an empty item list all end up here; the single button
			// only dismisses the dialog.
			new AlertDialog.Builder(this.activity)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.sStatusDialogTitle)
				.setMessage(this.message)
				.setNegativeButton(R.string.sStatusDialogButton, null)
				.show();
		}
	}
	
}
