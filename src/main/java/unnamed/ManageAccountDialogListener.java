package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2749879.ManageAccountActivity;

final class ManageAccountDialogListener implements DialogInterface.OnClickListener
{
	private ManageAccountPrompt host;
	
	ManageAccountDialogListener(ManageAccountPrompt host) 
	{ 
		this.host = host; 
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		Intent intent = new Intent(this.host.adapter.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		this.host.adapter.activity.startActivity(intent);
	}
}
