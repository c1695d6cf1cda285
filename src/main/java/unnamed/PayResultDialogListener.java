/*
 * A dialog button handler that dismisses the dialog, then returns the pay item's resultCode to the
 * caller and finishes the payment list activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.PaylistActivity;

public final class PayResultDialogListener implements DialogInterface.OnClickListener
{
	private PaylistActivity activity;
	
	public PayResultDialogListener(PaylistActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int i)
	{
		dialogInterface.dismiss();
		this.activity.setResult(this.activity.payItem.resultCode);
		this.activity.finish();
	}
}
