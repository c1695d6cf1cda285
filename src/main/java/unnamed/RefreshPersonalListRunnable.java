/*
 * Reloads the personal center through loadData, exactly as RefreshPersonalCenterRunnable does,
 * wrapped as a Runnable.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

public final class RefreshPersonalListRunnable
	implements Runnable
{
	private WeShopPersonalCenterView view;

	public RefreshPersonalListRunnable(WeShopPersonalCenterView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		WeShopPersonalCenterView.loadData(view);
	}
}
