package unnamed;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

final class DismissSecondListDialogRunnable
	implements Runnable
{
	private FetchSecondListPageRunnable parent;

	DismissSecondListDialogRunnable(FetchSecondListPageRunnable task)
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
