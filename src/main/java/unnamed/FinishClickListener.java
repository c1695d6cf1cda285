/*
 * Click listener that finishes the held BaseActivity whenever the view it is attached to is
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.BaseActivity;

public final class FinishClickListener implements View.OnClickListener {
	private BaseActivity activity;
	
	public FinishClickListener(BaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
