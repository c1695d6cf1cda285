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
	private RegionEmptyRunnable parent;

	RegionEmptyToastRunnable(RegionEmptyRunnable runnable)
	{
		parent = runnable;
	}

	@Override
	public final void run()
	{
		WeShopReceiverAddressAddView.showMessage(parent.parent.parent.view, WeShopReceiverAddressAddView.getActivity(parent.parent.parent.view),
                                       parent.parent.parent.view.getResources().getString(R.string.address_region_empty));
	}
}
