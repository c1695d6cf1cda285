package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2749879.BaseActivity;

/**
 * 触摸时交给BaseActivity处理
 */
public final class ActivityTouchCallback implements TouchCallback   {
	private BaseActivity baseActivity;

	public ActivityTouchCallback(BaseActivity baseActivity){
		this.baseActivity = baseActivity;
	}
	
	/**
	 * Every touch event goes to onContentTouched, whatever its action. The event itself is not read.
	 */
	@Override
	public void onTouched(MotionEvent motionEvent) {
		this.baseActivity.onContentTouched();		
	}
}
