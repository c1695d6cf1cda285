package unnamed;

import cn.zhui.client2749879.component.ModulePageLayout;

import java.util.ArrayList;

public final class PagerAutoScrollTask implements Runnable {

	public PagerAutoScrollTask(ModulePageLayout layout, GalleryLayout galleryLayout,
			ArrayList items, ItemStyle style) {
		this.galleryLayout = galleryLayout;
		this.layout = layout;
		this.items = items;
		this.style = style;
	}
	
	private ModulePageLayout layout;
	private GalleryLayout galleryLayout;
	private ArrayList items;
	private ItemStyle style;

	/**
	 * Steps every 3 seconds on the UI thread until the layout stops it (ModulePageLayout.stop).
	 * Each step clears this gallery's touch flag, then bounces between ends. Scrolling toward next,
	 * it turns at 10 items, 3 columns → position 6.
	 */
	public final void run() {
		{
			this.layout.postDelayed(this, 3000L);
			ModulePageLayout.getTouchStates(this.layout).set(this.galleryLayout.index,
					false);
			// While forward is true it scrolls toward previous and reverses once position 0 is
			// reached.
			if (this.galleryLayout.forward) {
				this.galleryLayout.gallery.scrollToPrevious();
				if (this.galleryLayout.gallery.getSelectedItemPosition() > 0)
					return;
				this.galleryLayout.forward = !this.galleryLayout.forward;
			} else {
				this.galleryLayout.gallery.scrollToNext();
				if (this.galleryLayout.gallery.getSelectedItemPosition() >= this.items
						.size()
						- 1
						- (this.style.columnCount > 1 ? this.style.columnCount : 0)) {
					this.galleryLayout.forward = !this.galleryLayout.forward;
				}
			}
		}
	}
}
