/*
 * A dialog button listener that does nothing, so a press only closes the dialog; the activity
 * argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.ShareActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener
{
	public NoOpDialogListener(ShareActivity shareActivity)
	{

	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		
	}
}
