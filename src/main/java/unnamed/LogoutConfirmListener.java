package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener
{
	final LogoutPrompt owner;
	
	LogoutConfirmListener(LogoutPrompt owner) 
	{ 
		this.owner = owner; 
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		OptionListActivity.getProgressDialog(this.owner.adapter.activity).show();
		new Thread(new LogoutRequestTask(this)).start();
	}
}
