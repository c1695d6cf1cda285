package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.MyApplication;

final class ExitClickListener implements DialogInterface.OnClickListener
{
ExitClickListener(HtmlModeTouchListener p1)
{
	super();
	touchListener = p1;
	return;
}

private HtmlModeTouchListener touchListener;

@Override
public final void onClick(DialogInterface dialog, int which){
	this.touchListener.host.outer.activity.setResult(-1);
	MyApplication.instance.finishAll();
    System.exit(0);
}

}
