/*
 * Sends the logout request from a worker thread and posts LogoutSuccessTask or LogoutFailureTask
 * to the activity handler, so the UI is touched only on its own thread.
 */
package unnamed;

import cn.zhui.client2749879.OptionListActivity;

final class LogoutRequestTask implements Runnable
{
	final LogoutConfirmListener listener;
	
	LogoutRequestTask(LogoutConfirmListener listener) 
	{
		this.listener = listener;
	}

	@Override
	public final void run() 
	{	
		try
		{
			OptionListActivity activity = this.listener.prompt.adapter.activity;
			String url = AppConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLogout." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity);
	    	ListResult result = new ListResult(HttpHelper.request(activity, url, 0, true, false));
	    		    	
	    	if (result.success)
	    	{
	    		this.listener.prompt.adapter.activity.handler.post(new LogoutSuccessTask(this));
	    	}
	    	else
	    	{
	    		this.listener.prompt.adapter.activity.handler.post(new LogoutFailureTask(this));
	    	}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			// An exception, such as a network error, also takes the failure path, so the progress
			// dialog is still dismissed.
			this.listener.prompt.adapter.activity.handler.post(new LogoutFailureTask(this));
		}
	}
}
