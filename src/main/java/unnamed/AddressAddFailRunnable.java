package unnamed;

/**
 * Posted to the view's handler. Shows the server message from a failed add.
 */
final class AddressAddFailRunnable implements Runnable {
	private AddressSubmitTask parent;
	private AddressResponse response;
	AddressAddFailRunnable(AddressSubmitTask parent,AddressResponse response)
	{
		this.parent = parent;
		this.response = response;
	}
	
	@Override
	public final void run() {
		parent.listener.view.showMessage(parent.listener.view,parent.listener.view.getActivity(parent.listener.view), this.response.result.message);
	}
	
}
