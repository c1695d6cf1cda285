/*
 * Shows the region-empty message through the address view's showMessage, reaching the view through
 * runnable.task.listener.view.
 */
package unnamed;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopReceiverAddressAddView;

/**
 * Shows a fixed string resource, not a server message. It is always built from a
 * RegionEmptyRunnable.
 */
final class RegionEmptyToastRunnable
	implements Runnable
{
	/**
	 * Only the task chain is read through this field; the runnable carries no data of its own.
	 */
	private RegionEmptyRunnable runnable;

	RegionEmptyToastRunnable(RegionEmptyRunnable runnable)
	{
		this.runnable = runnable;
	}

	@Override
	public final void run()
	{
		WeShopReceiverAddressAddView.showMessage(runnable.task.listener.view, WeShopReceiverAddressAddView.getActivity(runnable.task.listener.view),
                                       runnable.task.listener.view.getResources().getString(R.string.address_region_empty));
	}
}
