package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2749879.HtmlModeActivity;

final class ToolbarTouchListener implements View.OnTouchListener {

	private HtmlModeContainer owner;

	ToolbarTouchListener(HtmlModeContainer container) {
		owner = container;
	}

	/**
	 * Visibility 0 is VISIBLE and 8 is GONE. With auto-hide on, any touch swaps the toolbar for
	 * the sidebar and its handle.
	 */
	public final boolean onTouch(View view, MotionEvent motionevent) {
		if (owner.outer.activity.settings.autoHideToolbar
				&& HtmlModeActivity.getToolbar(owner.outer.activity).getVisibility() == 0) {
			HtmlModeActivity.getToolbar(owner.outer.activity).setVisibility(8);
			HtmlModeActivity.getSideBar(owner.outer.activity).setVisibility(0);
			HtmlModeActivity.getSideHandle(owner.outer.activity).setVisibility(0);
		}
		// Focus is taken on down (0) and up (1). It returns false so the view still handles the
		// touch.
		switch (motionevent.getAction()) {
			case 0:
			case 1:
				if (!view.hasFocus()) {
					view.requestFocus();
				}
				break;
			default:
				break;
		}
		return false;
	}
}
