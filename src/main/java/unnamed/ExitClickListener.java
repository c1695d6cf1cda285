/*
 * Dialog confirmation that exits the app. It sets RESULT_OK on the activity reached through the
 * BackButtonTouchListener's container, then closes every activity via MyApplication.finishAll.
 * Finally it ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2749879.MyApplication;

final class ExitClickListener implements DialogInterface.OnClickListener
{
ExitClickListener(BackButtonTouchListener touchListener)
{
	super();
	this.touchListener = touchListener;
	return;
}

private BackButtonTouchListener touchListener;

@Override
public final void onClick(DialogInterface dialog, int which){
	this.touchListener.container.activity.setResult(Activity.RESULT_OK);
	MyApplication.instance.finishAll();
    System.exit(0);
}

}
