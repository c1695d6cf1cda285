/*
 * On the UI thread, initialises the app view and then registers the PhoneGapZhuiPlugin service on
 * its plugin manager; the registration reads the view that initAppView sets up, so the two calls
 * must stay in this order.
 */
package unnamed;

import cn.zhui.client2749879.PhoneGap;

final class PluginRegistrarTask implements Runnable
{
	private AdvPopupTask task;

	PluginRegistrarTask(AdvPopupTask task) 
	{ 
		this.task = task; 
	}
	
	@Override
	public final void run() 
	{	
		PhoneGap.initAppView(task.phoneGap);
		PhoneGap.getAppView(task.phoneGap).pluginManager.addService("PhoneGapZhuiPlugin", "cn.zhui.client2749879.PhoneGapZhuiPlugin");
	}
}
