package unnamed;

import android.content.Intent;

/**
 * Marks the shown address as default and saves it through the modify call.
 */
final class AddressDetailLoadTask implements Runnable {
	
	AddressDetailLoadTask(AddressDetailRefreshClickListener listener) {
		this.listener = listener;
	}
	
	final AddressDetailRefreshClickListener listener;
	
	@Override
	public final void run() {
		// 设为默认地址并保存
		listener.view.getReceiverInfo(listener.view).isDefault = (true);
		try {
			ListResult lDelResult = ApiClient.modifyReceiver(listener.view.getActivity(listener.view), this.listener.view.getReceiverInfo(this.listener.view));
			if (!lDelResult.success) {
				listener.view.getHandler(listener.view).post(new AddressDetailErrorDialogRunnable(this,lDelResult));
			} else {
				Intent it = new Intent();
				// Result 10003 is what makes the address list reload.
				listener.view.getActivity(listener.view).setResult(10003, it);
				listener.view.getActivity(listener.view).finish();
			}
			
			listener.view.getProgressDialog(listener.view).dismiss();
		} catch (Exception e) {
			listener.view.getProgressDialog(listener.view).dismiss();
			e.printStackTrace();
		}
	}
	
}
