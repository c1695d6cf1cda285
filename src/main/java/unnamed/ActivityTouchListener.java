/*
 * Forwards each content touch to the activity first, then updates its touch layout. The layout is
 * made untouchable while the module page layout reports touches as blocked, and touchable again
 * otherwise.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.component.ModulePageLayout;

public final class ActivityTouchListener implements TouchCallback {
	private ModulePageLayout layout;
	private BaseActivity activity;

	public ActivityTouchListener(ModulePageLayout layout,
			BaseActivity activity) {
		this.layout = layout;
		this.activity = activity;
	}

	@Override
	public final void onTouched(MotionEvent event) {
		this.activity.onContentTouched();
		if (ModulePageLayout.isTouchBlocked(this.layout))
			this.activity.touchLayout.setTouchable(false);
		else
			this.activity.touchLayout.setTouchable(true);
	}
}
