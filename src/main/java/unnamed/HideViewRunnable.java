/*
 * Sets the activity's overlayView to GONE when run; as a Runnable it can be posted to a Handler or
 * View to hide the overlay later.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.BaseActivity;

public final class HideViewRunnable implements Runnable {
	private BaseActivity baseActivity;
	
	public HideViewRunnable(BaseActivity baseActivity){
		this.baseActivity = baseActivity;
	}
	
	@Override
	public void run() {
		this.baseActivity.overlayView.setVisibility(View.GONE);
	}
}
