package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2749879.HtmlModeActivity;

final class ToolbarTouchListener implements View.OnTouchListener {

	private HtmlModeContainer container;

	ToolbarTouchListener(HtmlModeContainer container) {
		this.container = container;
	}

	/**
	 * With auto-hide on, any touch swaps the toolbar for
	 * the sidebar and its handle.
	 */
	public final boolean onTouch(View view, MotionEvent event) {
		if (container.activity.settings.autoHideToolbar
				&& HtmlModeActivity.getToolbar(container.activity).getVisibility() == View.VISIBLE) {
			HtmlModeActivity.getToolbar(container.activity).setVisibility(View.GONE);
			HtmlModeActivity.getSideBar(container.activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getSideHandle(container.activity).setVisibility(View.VISIBLE);
		}
		// Focus is taken on down and up. It returns false so the view still handles the
		// touch.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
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
