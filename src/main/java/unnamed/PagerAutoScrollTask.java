package unnamed;

import cn.zhui.client2749879.component.ModulePageLayout;

import java.util.ArrayList;

public final class PagerAutoScrollTask implements Runnable {

	public PagerAutoScrollTask(ModulePageLayout layout, GalleryLayout gallery,
			ArrayList items, ItemStyle style) {
		this.gallery = gallery;
		this.layout = layout;
		this.items = items;
		this.style = style;
	}
	
	private ModulePageLayout layout;
	private GalleryLayout gallery;
	private ArrayList items;
	private ItemStyle style;

	/**
	 * Steps every 3 seconds on the UI thread until the layout stops it (ModulePageLayout.stop).
	 * Each step clears this gallery's touch flag, then bounces between ends. Moving forward, it
	 * turns at 10 items, 3 columns → position 6.
	 */
	public final void run() {
		{
			this.layout.postDelayed(this, 3000L);
			ModulePageLayout.getTouchStates(this.layout).set(this.gallery.index,
					Boolean.valueOf(false));
			// While forward is true it scrolls toward previous and reverses once position 0 is
			// reached.
			if (this.gallery.forward) {
				this.gallery.gallery.scrollToPrevious();
				if (this.gallery.gallery.getSelectedItemPosition() > 0)
					return;
				this.gallery.forward = !this.gallery.forward;
			} else {
				this.gallery.gallery.scrollToNext();
				if (this.gallery.gallery.getSelectedItemPosition() >= this.items
						.size()
						- 1
						- (this.style.columnCount > 1 ? this.style.columnCount : 0)) {
					this.gallery.forward = !this.gallery.forward;
				}
			}
		}
	}
}
