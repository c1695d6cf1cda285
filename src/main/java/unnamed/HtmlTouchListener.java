package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2749879.HtmlModeActivity;

final class HtmlTouchListener implements View.OnTouchListener {

	private HtmlModeContainer owner;

	HtmlTouchListener(HtmlModeContainer container) {
		owner = container;
	}

	/**
	 * It always returns false, so the view still receives each event.
	 */
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				HtmlModeActivity
						.setLastTouchY(owner.outer.activity, (int) event.getRawY());
				HtmlModeActivity.setDragged(owner.outer.activity, false);
				HtmlModeActivity.setTouching(owner.outer.activity, true);
				break;
			// On release without a drag, the hidden toolbar comes back and the sidebar and its
			// handle are hidden.
			case MotionEvent.ACTION_UP:
				if (!HtmlModeActivity.isDragged(owner.outer.activity)
						&& HtmlModeActivity.getToolbar(owner.outer.activity)
						.getVisibility() != View.VISIBLE) {
					HtmlModeActivity.getToolbar(owner.outer.activity)
							.setVisibility(View.VISIBLE);
					HtmlModeActivity.getSideBar(owner.outer.activity)
							.setVisibility(View.GONE);
					HtmlModeActivity.getSideHandle(owner.outer.activity).setVisibility(
							View.GONE);
				}
				HtmlModeActivity.setTouching(owner.outer.activity, false);
				break;
			// Moves the view vertically by the finger's offset from the last recorded Y.
			case MotionEvent.ACTION_MOVE:
				int bottom = (int) event.getRawY()
				        - HtmlModeActivity.getLastTouchY(owner.outer.activity);

				int sideBarLeft = HtmlModeActivity.getSideBar(owner.outer.activity)
						.getLeft();
				int sideBarRight = HtmlModeActivity.getSideBar(owner.outer.activity)
						.getRight();
				int viewLeft = view.getLeft();
				int viewRight = view.getRight();

				// Example: lastY 100, rawY 130, top 50, bottom 150 gives top 80 and bottom 180.
				int top = view.getTop() + bottom;
				bottom += view.getBottom();

				if (HtmlModeActivity.isTouching(owner.outer.activity)) {
					// Shifts of 5 px or less are ignored. lastY then stays put, so small moves add
					// up until they pass the threshold.
					if (!(Math.abs(top - view.getTop()) <= 5 && Math.abs(bottom
							- view.getBottom()) <= 5)) {
						// 限制在可见范围内
						if (top < 0) {
							// Clamped at the top, keeping the view's height.
							top = 0;
							bottom = view.getHeight() + top;
						}
						// Clamped at the maximum bottom, keeping the view's height.
						if (bottom > HtmlModeActivity.getMaxBottom(owner.outer.activity)) {
							bottom = HtmlModeActivity
							        .getMaxBottom(owner.outer.activity);
							top = bottom - view.getHeight();
						}
						// The sidebar is laid out to the same vertical span, so both move
						// together.
						view.layout(viewLeft, top, viewRight, bottom);
						HtmlModeActivity.getSideBar(owner.outer.activity).layout(
								sideBarLeft, top, sideBarRight, bottom);

						HtmlModeActivity
						        .setLastTouchY(owner.outer.activity, (int) event.getRawY());
						HtmlModeActivity.setDragged(owner.outer.activity, true);
					}
				}
				break;

			default:
				break;
		}
		return false;
	}
}
