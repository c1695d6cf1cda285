/*
 * Completes a successful logout on the UI thread. It clears the global weshopLoggedIn flag,
 * returns result code 10099 with the isFromUserInfo extra to the caller, shows a toast, finishes
 * the activity and dismisses its progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2749879.MyApplication;
import cn.zhui.client2749879.OptionListActivity;
import cn.zhui.client2749879.R;

final class LogoutSuccessTask implements Runnable
{
	private LogoutRequestTask task;

	LogoutSuccessTask(LogoutRequestTask task) 
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
        // 登出成功处理
		MyApplication.weshopLoggedIn = false;
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo", this.task.listener.prompt.adapter.activity.fromUserInfo);
		// setResult comes before finish so that the caller receives this result.
		this.task.listener.prompt.adapter.activity.setResult(10099,intent);
		Toast.makeText(this.task.listener.prompt.adapter.activity, this.task.listener.prompt.adapter.activity.getString(R.string.tips_logout_success), Toast.LENGTH_SHORT).show();
		this.task.listener.prompt.adapter.activity.finish();
		OptionListActivity.getProgressDialog(this.task.listener.prompt.adapter.activity).dismiss();
	}
}
