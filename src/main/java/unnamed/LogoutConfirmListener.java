/*
 * Handles the logout confirm button: it shows the activity's progress dialog, then runs
 * LogoutRequestTask on a new thread so the network call stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener
{
	final LogoutPrompt prompt;
	
	LogoutConfirmListener(LogoutPrompt prompt) 
	{ 
		this.prompt = prompt; 
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		OptionListActivity.getProgressDialog(this.prompt.adapter.activity).show();
		new Thread(new LogoutRequestTask(this)).start();
	}
}
