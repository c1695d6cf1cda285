/*
 * Gesture callbacks for a LayoutRelative. A down marks the touch as down when the layout is
 * enabled and scrollable. A scroll reports handled only when both events exist, the layout is
 * enabled and scrollable, and the move is rightward with less than 6 pixels of vertical drift.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2749879.component.LayoutRelative;

public final class RelativeGestureListener extends GestureDetector.SimpleOnGestureListener {
	private LayoutRelative relative;

	public RelativeGestureListener(LayoutRelative relative) {
		this.relative = relative;
	}

	@Override
	public final boolean onDown(MotionEvent event) {
		if ((this.relative.enabled) && (this.relative.scrollable)) {
			LayoutRelative.setTouchDown(this.relative, true);
		}
		// The result comes from SimpleOnGestureListener, which returns false for onDown.
		return super.onDown(event);
	}

	@Override
	public final boolean onScroll(MotionEvent downEvent,
			MotionEvent moveEvent, float distanceX, float distanceY) {
		boolean handled = false;
		if ((downEvent == null) || (moveEvent == null) || (!this.relative.enabled) || (!this.relative.scrollable))
			return handled;
		if ((!LayoutRelative.isTouchDown(this.relative))
				&& (LayoutRelative.getScrollListener(this.relative) != null))
			LayoutRelative.getScrollListener(this.relative);

		// only a rightward, nearly horizontal move is taken
		float deltaX = difference(downEvent.getX(), moveEvent.getX());
		float deltaY = Math.abs(downEvent.getY()
				- moveEvent.getY());
		// Example: down at (100, 50) and move at (140, 53) give deltaX -40 and deltaY 3, so the
		// scroll is handled. A move to (80, 53) gives deltaX 20 and is not.
		if ((deltaX >= 0.0F) || (deltaY >= 6.0F))
			return handled;
		handled = true;
		return handled;
	}

	private static float difference(float first, float second) {
		return first - second;
	}
}
