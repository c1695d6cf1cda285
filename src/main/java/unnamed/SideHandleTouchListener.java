/*
 * Lets the user drag a side handle vertically on an HtmlModeActivity, with the sidebar moving
 * along, and brings back the toolbar on a plain tap. All drag state lives on the activity: the
 * last touch Y, a dragged flag and a touching flag, which DOWN sets, MOVE updates and UP reads. A
 * tap is a DOWN and UP with no MOVE beyond the threshold between them.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2749879.HtmlModeActivity;

final class SideHandleTouchListener implements View.OnTouchListener {

	private HtmlModeContainer container;

	SideHandleTouchListener(HtmlModeContainer container) {
		this.container = container;
	}

	/**
	 * It always returns false, so the view still receives each event.
	 */
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Raw Y is screen-based, so offsets stay correct while the view itself moves under
				// the finger.
				HtmlModeActivity
						.setLastTouchY(container.activity, (int) event.getRawY());
				// Clearing dragged lets the matching UP tell a tap from a drag.
				HtmlModeActivity.setDragged(container.activity, false);
				HtmlModeActivity.setTouching(container.activity, true);
				break;
			// On release without a drag, the hidden toolbar comes back and the sidebar and its
			// handle are hidden.
			case MotionEvent.ACTION_UP:
				if (!HtmlModeActivity.isDragged(container.activity)
						&& HtmlModeActivity.getToolbar(container.activity)
						.getVisibility() != View.VISIBLE) {
					HtmlModeActivity.getToolbar(container.activity)
							.setVisibility(View.VISIBLE);
					HtmlModeActivity.getSideBar(container.activity)
							.setVisibility(View.GONE);
					HtmlModeActivity.getSideHandle(container.activity).setVisibility(
							View.GONE);
				}
				// touching is cleared on every UP, so MOVE events act only between a DOWN and its
				// UP.
				HtmlModeActivity.setTouching(container.activity, false);
				break;
			// Moves the view vertically by the finger's offset from the last recorded Y.
			case MotionEvent.ACTION_MOVE:
				// Here bottom holds the raw vertical delta; it becomes the new bottom edge a few
				// lines below.
				int bottom = (int) event.getRawY()
				        - HtmlModeActivity.getLastTouchY(container.activity);

				int sideBarLeft = HtmlModeActivity.getSideBar(container.activity)
						.getLeft();
				int sideBarRight = HtmlModeActivity.getSideBar(container.activity)
						.getRight();
				int viewLeft = view.getLeft();
				int viewRight = view.getRight();

				// Example: lastTouchY 100, rawY 130, top 50, bottom 150 gives top 80 and bottom 180.
				int top = view.getTop() + bottom;
				bottom += view.getBottom();

				if (HtmlModeActivity.isTouching(container.activity)) {
					// Shifts of 5 px or less are ignored. lastTouchY then stays put, so small moves add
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
						if (bottom > HtmlModeActivity.getMaxBottom(container.activity)) {
							bottom = HtmlModeActivity
							        .getMaxBottom(container.activity);
							top = bottom - view.getHeight();
						}
						// The sidebar is laid out to the same vertical span, so both move
						// together.
						view.layout(viewLeft, top, viewRight, bottom);
						HtmlModeActivity.getSideBar(container.activity).layout(
								sideBarLeft, top, sideBarRight, bottom);

						HtmlModeActivity
						        .setLastTouchY(container.activity, (int) event.getRawY());
						// Any applied move marks a drag, so the following UP leaves the toolbar as
						// it is.
						HtmlModeActivity.setDragged(container.activity, true);
					}
				}
				break;

			default:
				break;
		}
		return false;
	}
}
