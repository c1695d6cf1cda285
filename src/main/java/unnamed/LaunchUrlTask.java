package unnamed;

import android.content.Intent;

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
		Intent intent = task.phoneGap.getIntent();
		String url = intent.getStringExtra("url");
		PhoneGap.loadStartUrl(task.phoneGap, url);
	}
}
