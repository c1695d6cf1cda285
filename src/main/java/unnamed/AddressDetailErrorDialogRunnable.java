/*
 * Builds and shows an alert with the failed result's message, using the same icon, title and
 * neutral button text as the other status dialogs; because it creates a dialog it has to run on
 * the UI thread.
 */
package unnamed;

import cn.zhui.client2749879.R;
import android.app.AlertDialog;

final class AddressDetailErrorDialogRunnable implements Runnable {
	private AddressSetDefaultTask task;
	private ListResult result;
	AddressDetailErrorDialogRunnable(AddressSetDefaultTask task,ListResult result){
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		new AlertDialog.Builder(task.listener.view.getActivity(task.listener.view)).setIcon(
				R.drawable.icon).setTitle(R.string.sDialogTitle).setMessage(result.message).setNeutralButton(R.string.sStatusDialogButton, 
						new AddressDetailDialogDismissListener(this)).show();
	}
	
}
