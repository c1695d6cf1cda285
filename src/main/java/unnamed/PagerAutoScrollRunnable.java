package unnamed;

import cn.zhui.client2749879.component.ModulePageLayout;

import java.util.ArrayList;

public final class PagerAutoScrollRunnable implements Runnable {

	public PagerAutoScrollRunnable(ModulePageLayout layout,
			GalleryPagerLayout pager, ArrayList items) {
		this.layout = layout;
		this.pager = pager;
		this.items = items;
	}

	private ModulePageLayout layout;
	private GalleryPagerLayout pager;
	private ArrayList items;

	/**
	 * A step every 3 seconds on the UI thread until the layout stops it (ModulePageLayout.stop).
	 * Touch flag for this pager is cleared first.
	 */
	public final void run() {
		{
			this.layout.postDelayed(this, 3000L);
			ModulePageLayout.getTouchStates(this.layout).set(this.pager.index,
					false);
			// Position is read before scrolling, so the reversal tests the old position. With 5
			// items, a step next from 4 flips direction.
			int pos = this.pager.gallery.getSelectedItemPosition();
			if (pager.forward) {
				pager.gallery.scrollToPrevious();
				//实现首尾效果
				if (pos <= 0) {
					pager.forward = !pager.forward;
				}
			} else {
				pager.gallery.scrollToNext();
				//实现首尾效果
				if (pos >= (items.size() - 1)) {
					pager.forward = !pager.forward;
				}
			}
		}
	}
}
