/*
 * Marks this gallery as touched in the page layout's shared touch list while a finger is down or
 * moving, and clears the mark when the finger lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2749879.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {

	private GalleryLayout galleryLayout;

	GalleryTouchListener(GalleryLayout galleryLayout,ModulePageLayout layout) {
		this.galleryLayout = galleryLayout;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if ((motionEvent.getAction() == MotionEvent.ACTION_DOWN)||
			(motionEvent.getAction() == MotionEvent.ACTION_MOVE)) {
			ModulePageLayout.getTouchStates(this.galleryLayout.pageLayout).set(galleryLayout.index, true);
		} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			ModulePageLayout.getTouchStates(this.galleryLayout.pageLayout).set(galleryLayout.index, false);
		}
		// Returning false lets the gallery go on handling the event for its own scrolling.
		return false;
	}
}
