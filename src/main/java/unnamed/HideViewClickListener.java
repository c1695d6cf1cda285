/*
 * Click listener that sets the activity's overlayView to GONE, so the overlay stops taking space
 * in the layout.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener {
	private BaseActivity activity;
	
	public HideViewClickListener (BaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.overlayView.setVisibility(View.GONE);
	}
}
