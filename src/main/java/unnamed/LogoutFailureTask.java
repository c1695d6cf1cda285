/*
 * Runs on the UI thread after a logout request fails or throws, showing a short failure toast and
 * dismissing the progress dialog that LogoutConfirmListener opened.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2749879.OptionListActivity;
import cn.zhui.client2749879.R;

final class LogoutFailureTask implements Runnable
{
	private LogoutRequestTask task;

	LogoutFailureTask(LogoutRequestTask task) 
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
        // 登出失败处理
    	Toast.makeText(this.task.listener.prompt.adapter.activity, this.task.listener.prompt.adapter.activity.getString(R.string.tips_logout_fail), Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(this.task.listener.prompt.adapter.activity).dismiss();
	}
}
