package unnamed;

/**
 * Posted to the view's handler. Shows the message from a failed modify.
 */
final class AddressAddResultFailRunnable implements Runnable {
	private AddressSubmitTask parent;
	private ListResult result;
	AddressAddResultFailRunnable(AddressSubmitTask parent,ListResult result)
	{
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() {
		// 修改失败
		parent.listener.view.showMessage(parent.listener.view,parent.listener.view.getActivity(parent.listener.view), result.message);
	}
	
}
