/*
 * Runs off the main thread and marks the view's receiver as the default before saving it with
 * ApiClient.modifyReceiver. On success it finishes the activity with result 10003. On a refused
 * save or an exception, it restores the old flag and posts an error dialog through the view's
 * handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2749879.R;

/**
 * Marks the shown address as default and saves it through the modify call.
 */
final class AddressSetDefaultTask implements Runnable {
	
	AddressSetDefaultTask(AddressSetDefaultClickListener listener) {
		this.listener = listener;
	}
	
	final AddressSetDefaultClickListener listener;
	
	@Override
	public final void run() {
		// 设为默认地址并保存
		boolean wasDefault = listener.view.getReceiverInfo(listener.view).isDefault;
		// The flag is set before the call, because modifyReceiver sends info.isDefault as the
		// IsDefault parameter.
		listener.view.getReceiverInfo(listener.view).isDefault = (true);
		try {
			ListResult saveResult = ApiClient.modifyReceiver(listener.view.getActivity(listener.view), this.listener.view.getReceiverInfo(this.listener.view));
			if (!saveResult.success) {
				// The flag is restored so the view does not show a default that the server
				// refused.
				listener.view.getReceiverInfo(listener.view).isDefault = wasDefault;
				listener.view.getHandler(listener.view).post(new AddressDetailErrorDialogRunnable(this,saveResult));
			} else {
				Intent intent = new Intent();
				// Result 10003 is what makes the address list reload.
				listener.view.getActivity(listener.view).setResult(10003, intent);
				listener.view.getActivity(listener.view).finish();
			}
			
			// Both branches reach this line, so the dialog closes after a success and after a
			// refused save.
			listener.view.getProgressDialog(listener.view).dismiss();
		} catch (Exception e) {
			listener.view.getProgressDialog(listener.view).dismiss();
			e.printStackTrace();
			// An exception also restores the old flag. The alert appends e.getMessage() to the
			// RequestError text and is built on the handler.
			listener.view.getReceiverInfo(listener.view).isDefault = wasDefault;
			listener.view.getHandler(listener.view).post(() -> new AlertDialog.Builder(listener.view.getActivity(listener.view)).setIcon(R.drawable.icon).setTitle(R.string.sDialogTitle)
					.setMessage(listener.view.getActivity(listener.view).getString(R.string.RequestError) + e.getMessage()).setNeutralButton(R.string.sStatusDialogButton, null).show());
		}
	}
	
}
