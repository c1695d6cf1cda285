package unnamed;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

final class DismissFirstListDialogRunnable
	implements Runnable
{
	private FetchFirstListPageRunnable parent;

	DismissFirstListDialogRunnable(FetchFirstListPageRunnable task)
	{
		parent = task;
	}

	@Override
	public final void run()
	{
		// Posted from the fetch's error path, so the dialog closes on the UI thread.
		WeShopPersonalCenterView.getProgressDialog(parent.view).dismiss();
	}
}
