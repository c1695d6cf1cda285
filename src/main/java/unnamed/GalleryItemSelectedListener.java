/*
 * Records in the page layout's shared first-item list whether this gallery has its first item
 * selected, writing to the slot the gallery claimed when it was built.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2749879.component.ModulePageLayout;

final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
	
	private GalleryLayout galleryLayout;
	
	GalleryItemSelectedListener(GalleryLayout galleryLayout,ModulePageLayout layout) {
		this.galleryLayout = galleryLayout;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// Only position 0 counts as the first item; any other selection clears the flag.
		if (position == 0) {
			ModulePageLayout.getFirstItemStates(this.galleryLayout.pageLayout).set(galleryLayout.index, true);
		} else {
			ModulePageLayout.getFirstItemStates(this.galleryLayout.pageLayout).set(galleryLayout.index, false);
		}
	}

	/**
	 * Losing the selection leaves the recorded flag unchanged.
	 */
	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}
