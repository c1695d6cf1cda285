/*
 * Calls onContentTouched on the activity for every touch event, whatever its action, so DOWN, MOVE
 * and UP each trigger a call.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2749879.BaseActivity;

/**
 *  触摸时交给BaseActivity处理, 不消费事件
 */
public final class TabBarTouchListener implements View.OnTouchListener {
	private BaseActivity activity;

	public TabBarTouchListener(BaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		this.activity.onContentTouched();
		
		// Returning false leaves the event unconsumed, so the view and its parents still handle
		// the touch.
		return false;
	}
}
