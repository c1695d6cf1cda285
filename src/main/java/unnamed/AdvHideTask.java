/*
 * Runs on the UI handler and schedules the PhoneGap hide-advert task to fire after
 * advConfig.showDuration milliseconds, which bounds how long the advert stays visible.
 */
package unnamed;

import cn.zhui.client2749879.PhoneGap;

final class AdvHideTask implements Runnable
{
	private AdvPopupTask task;

	AdvHideTask(AdvPopupTask task) 
	{ 
		this.task = task; 
	}

	@Override
	public final void run() 
	{
		this.task.phoneGap.handler.postDelayed(PhoneGap.getHideAdvTask(this.task.phoneGap), this.task.phoneGap.advConfig.showDuration);
	}
}
