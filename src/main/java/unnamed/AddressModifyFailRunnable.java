/*
 * Carries a refused save's ListResult onto the view's handler, so that its message is shown on the
 * thread that owns the view.
 */
package unnamed;

/**
 * Posted to the view's handler. Shows the message from a failed modify.
 */
final class AddressModifyFailRunnable implements Runnable {
	private AddressSubmitTask task;
	private ListResult result;
	AddressModifyFailRunnable(AddressSubmitTask task,ListResult result)
	{
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		// 修改失败
		task.listener.view.showMessage(task.listener.view,task.listener.view.getActivity(task.listener.view), result.message);
	}
	
}
