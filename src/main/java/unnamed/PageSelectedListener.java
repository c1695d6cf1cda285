/*
 * Keeps the pager's dot indicator in step with the gallery's selection and records, in the page
 * layout's first-item list, whether this pager is on its first item.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2749879.component.ModulePageLayout;

public final class PageSelectedListener implements AdapterView.OnItemSelectedListener {

	public PageSelectedListener(ModulePageLayout layout,
			GalleryPagerLayout pager) {
		this.layout = layout;
		this.pager = pager;
	}
	
	private ModulePageLayout layout;
	private GalleryPagerLayout pager;

	public final void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		this.pager.setPage(position);
		if (position == 0) {
			ModulePageLayout.getFirstItemStates(this.layout).set(this.pager.index, true);
			return;
		}
		ModulePageLayout.getFirstItemStates(this.layout).set(this.pager.index, false);
	}

	public final void onNothingSelected(AdapterView parent) {

	}
}
