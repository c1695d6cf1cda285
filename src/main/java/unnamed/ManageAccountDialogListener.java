/*
 * Handles a dialog button by opening ManageAccountActivity from the adapter's activity with the
 * isExtends extra set to true. The dialog and the button index are ignored, so every button bound
 * to this listener does the same thing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2749879.ManageAccountActivity;

final class ManageAccountDialogListener implements DialogInterface.OnClickListener
{
	private ManageAccountPrompt prompt;
	
	ManageAccountDialogListener(ManageAccountPrompt prompt) 
	{ 
		this.prompt = prompt; 
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		Intent intent = new Intent(this.prompt.adapter.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		this.prompt.adapter.activity.startActivity(intent);
	}
}
