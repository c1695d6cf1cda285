/*
 * Forwards a click on any view to the held activity's actionHandler by calling execute. The
 * clicked view itself is never read.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.BaseActivity;

public final class ActionClickListener implements View.OnClickListener {
	private BaseActivity activity;
	
	public ActionClickListener(BaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View buttonView){
	this.activity.actionHandler.execute();
	}
}
