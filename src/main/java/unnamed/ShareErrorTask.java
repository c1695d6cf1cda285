/*
 * Posted to the share activity's handler after a share request throws; it shows the exception's
 * message to the user on the UI thread.
 */
package unnamed;

import cn.zhui.client2749879.ShareActivity;

final class ShareErrorTask implements Runnable
{
	private ShareRequestTask task;
	private Exception ex;
	
	ShareErrorTask(ShareRequestTask task, Exception ex) 
	{
		this.task = task;
		this.ex = ex;
	}

	@Override
	public final void run() 
	{
		ShareActivity.showMessage(this.task.listener.activity, this.task.listener.activity, ex.getMessage());
	}
}
