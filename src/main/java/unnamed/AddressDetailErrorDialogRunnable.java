package unnamed;

import cn.zhui.client2749879.R;
import android.app.AlertDialog;

/**
 * Posted to the UI thread. Shows the server message from a failed default save in an alert with
 * one neutral button.
 */
final class AddressDetailErrorDialogRunnable implements Runnable {
	private AddressSetDefaultTask parent;
	private ListResult result;
	AddressDetailErrorDialogRunnable(AddressSetDefaultTask parent,ListResult result){
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() {
		new AlertDialog.Builder(parent.listener.view.getActivity(parent.listener.view)).setIcon(
				R.drawable.icon).setTitle(R.string.sDialogTitle).setMessage(result.message).setNeutralButton(R.string.sStatusDialogButton, 
						new AddressDetailDialogDismissListener(this)).show();
	}
	
}
