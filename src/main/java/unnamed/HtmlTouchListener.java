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
	 * Action codes: 0 is down, 1 is up, 2 is move. It always returns false, so the view still
	 * receives each event.
	 */
	public final boolean onTouch(View view, MotionEvent motionevent) {
		switch (motionevent.getAction()) {
			case 0:
				HtmlModeActivity
						.setLastTouchY(owner.outer.activity, (int) motionevent.getRawY());
				HtmlModeActivity.setDragged(owner.outer.activity, false);
				HtmlModeActivity.setTouching(owner.outer.activity, true);
				break;
			// On release without a drag, the hidden toolbar comes back and the sidebar and its
			// handle are hidden.
			case 1:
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
			case 2:
				int j = (int) motionevent.getRawY()
				        - HtmlModeActivity.getLastTouchY(owner.outer.activity);

				int containerleft = HtmlModeActivity.getSideBar(owner.outer.activity)
						.getLeft();
				int containerright = HtmlModeActivity.getSideBar(owner.outer.activity)
						.getRight();
				int viewleft = view.getLeft();
				int viewright = view.getRight();

				// Example: lastY 100, rawY 130, top 50, bottom 150 gives i 80 and j 180.
				int i = view.getTop() + j;
				j += view.getBottom();

				if (HtmlModeActivity.isTouching(owner.outer.activity)) {
					// Shifts of 5 px or less are ignored. lastY then stays put, so small moves add
					// up until they pass the threshold.
					if (!(Math.abs(i - view.getTop()) <= 5 && Math.abs(j
							- view.getBottom()) <= 5)) {
						// 限制在可见范围内
						if (i < 0) {
							// Clamped at the top, keeping the view's height.
							i = 0;
							j = view.getHeight() + i;
						}
						// Clamped at the maximum bottom, keeping the view's height.
						if (j > HtmlModeActivity.getMaxBottom(owner.outer.activity)) {
							j = HtmlModeActivity
							        .getMaxBottom(owner.outer.activity);
							i = j - view.getHeight();
						}
						// The sidebar is laid out to the same vertical span, so both move
						// together.
						view.layout(viewleft, i, viewright, j);
						HtmlModeActivity.getSideBar(owner.outer.activity).layout(
								containerleft, i, containerright, j);

						HtmlModeActivity
						        .setLastTouchY(owner.outer.activity, (int) motionevent.getRawY());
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
