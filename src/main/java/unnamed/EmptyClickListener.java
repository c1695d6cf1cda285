/*
 * Dialog button handler whose click does nothing itself, leaving any effect to the dialog's own
 * behaviour; the activity argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.BaseActivity;

public final class EmptyClickListener implements android.content.DialogInterface.OnClickListener
{
public EmptyClickListener(BaseActivity activity)
{
	super();
	return;
}

public final void onClick(DialogInterface dialog, int which){
	return;
}

}
