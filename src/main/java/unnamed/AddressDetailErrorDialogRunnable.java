package unnamed;

import android.app.AlertDialog;

/**
 * Posted to the UI thread. Shows the server message from a failed default save in an alert with
 * one neutral button.
 */
final class AddressDetailErrorDialogRunnable implements Runnable {
	private AddressDetailLoadTask parent;
	private ListResult result;
	AddressDetailErrorDialogRunnable(AddressDetailLoadTask parent,ListResult result){
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() {
		new AlertDialog.Builder(parent.listener.view.getActivity(parent.listener.view)).setIcon(
				2130837662).setTitle(2131165224).setMessage(result.message).setNeutralButton(2131165225, 
						new DialogDismissListener2(this)).show();
	}
	
}
