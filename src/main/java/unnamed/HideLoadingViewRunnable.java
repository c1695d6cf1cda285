/*
 * Hides the personal center's loading view. As a Runnable it can be posted to a handler so the
 * change runs on the view's thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

public final class HideLoadingViewRunnable
    implements Runnable
{
	private WeShopPersonalCenterView view;

	public HideLoadingViewRunnable(WeShopPersonalCenterView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		WeShopPersonalCenterView.getLoadingView(view).setVisibility(View.GONE);
	}
}
