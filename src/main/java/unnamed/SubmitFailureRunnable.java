/*
 * Runnable holding a submit task and its result; run shows the result's status message on the
 * order cart view reached through the task's checkout listener.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopOrderCartView;

/**
 * Shows the server message of a failed order submit.
 */
final class SubmitFailureRunnable implements Runnable {
	private SubmitOrderTask task;
	private SubmitResult result;

	SubmitFailureRunnable(SubmitOrderTask task, SubmitResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopOrderCartView.showMessage(task.checkout.clickListener.cartView, WeShopOrderCartView.getActivity(task.checkout.clickListener.cartView), result.status.message);
	}
}
