/*
 * Marks this pager as touched in the page layout's shared touch list during a down or move event,
 * and clears the mark on an up event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2749879.component.ModulePageLayout;

final class PagerTouchListener implements View.OnTouchListener {

	private GalleryPagerLayout pager;

	PagerTouchListener(GalleryPagerLayout pager, ModulePageLayout layout) {
		this.pager = pager;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if ((motionEvent.getAction() == MotionEvent.ACTION_DOWN)||
			(motionEvent.getAction() == MotionEvent.ACTION_MOVE)) {
			ModulePageLayout.getTouchStates(this.pager.pageLayout).set(pager.index, true);
		} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			ModulePageLayout.getTouchStates(this.pager.pageLayout).set(pager.index, false);
		}
		// Returning false leaves the event for the gallery, so swiping still works.
		return false;
	}
}
