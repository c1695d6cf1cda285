/*
 * Posted to the add view's UI handler by AddressSubmitTask when adding an address fails, it shows
 * the message from the parsed server response through the view's showMessage.
 */
package unnamed;

final class AddressAddFailRunnable implements Runnable {
	private AddressSubmitTask task;
	private AddressResponse response;
	AddressAddFailRunnable(AddressSubmitTask task,AddressResponse response)
	{
		this.task = task;
		this.response = response;
	}
	
	@Override
	public final void run() {
		task.listener.view.showMessage(task.listener.view,task.listener.view.getActivity(task.listener.view), this.response.result.message);
	}
	
}
