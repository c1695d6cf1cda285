/*
 * Loads the start page on the UI thread, using the launching intent's "url" extra, which is null
 * when the extra is absent.
 */
package unnamed;

import cn.zhui.client2749879.PhoneGap;

final class LaunchUrlTask implements Runnable
{
	private AdvPopupTask task;

	LaunchUrlTask(AdvPopupTask task) 
	{ 
		this.task = task; 
	}

	@Override
	public final void run() 
	{
		PhoneGap.loadStartUrl(task.phoneGap, task.phoneGap.getIntent().getStringExtra("url"));
	}
}
