/*
 * Posted by FetchFirstListPageRunnable when a page fails, and dismisses the shared progress dialog
 * without touching the list.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

final class DismissFirstListDialogRunnable
	implements Runnable
{
	private FetchFirstListPageRunnable loader;

	DismissFirstListDialogRunnable(FetchFirstListPageRunnable loader)
	{
		this.loader = loader;
	}

	@Override
	public final void run()
	{
		WeShopPersonalCenterView.getProgressDialog(loader.view).dismiss();
	}
}
