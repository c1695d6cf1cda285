/*
 * Reloads the personal center by calling its loadData, wrapped as a Runnable so it can be posted
 * or run on a thread.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

public final class RefreshPersonalCenterRunnable
	implements Runnable
{
	private WeShopPersonalCenterView view;

	public RefreshPersonalCenterRunnable(WeShopPersonalCenterView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		WeShopPersonalCenterView.loadData(view);
	}
}
