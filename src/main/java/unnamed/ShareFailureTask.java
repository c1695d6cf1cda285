/*
 * Runnable that shows, through the listener's share activity, the status message of that
 * activity's current share result.
 */
package unnamed;

import cn.zhui.client2749879.ShareActivity;

final class ShareFailureTask implements Runnable
{
	private ShareRequestTask task;
	
	ShareFailureTask(ShareRequestTask task) 
	{
		this.task = task;
	}

	@Override
	public final void run() 
	{
		ShareActivity.showMessage(this.task.listener.activity, this.task.listener.activity, ShareActivity.getShareResult(this.task.listener.activity).status.message);
	}
}
