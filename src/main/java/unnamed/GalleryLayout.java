/*
 * Builds a gallery module: it inflates the shared gallery layout, hides its bar, and claims one
 * slot in the page layout's touch list and first-item list, which are kept in step. The touch and
 * selection listeners use index to update only this gallery's slot.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2749879.component.ModulePageLayout;
import cn.zhui.client2749879.component.MyGallery;
import cn.zhui.client2749879.R;

public final class GalleryLayout extends LinearLayout {

	final ModulePageLayout pageLayout;
	int index;
	public MyGallery gallery;
	private RelativeLayout hiddenContainer;
	/**
	 * Direction flag read and flipped by the auto-scroll task; true means the next step scrolls
	 * toward previous items.
	 */
	boolean forward = true;

	public GalleryLayout(ModulePageLayout layout, Context context) {
		super(context);
		this.pageLayout = layout;
		// 初始化数据
		inflate(context, R.layout.module_gallery, this);
		// 收集控件
		this.gallery = ((MyGallery) findViewById(R.id.module_gallery));
		this.hiddenContainer = ((RelativeLayout) findViewById(R.id.module_gallery_bar));
		this.hiddenContainer.setVisibility(View.GONE);

		this.gallery.setSpacing(-1);
		// One entry is appended to each list so their lengths stay equal. A new gallery starts as
		// untouched and on its first item. Both appends must come before index is computed.
		ModulePageLayout.getTouchStates(layout).add(false);
		ModulePageLayout.getFirstItemStates(layout).add(true);
		this.index = (ModulePageLayout.getTouchStates(layout).size() - 1);
		this.gallery
				.setOnTouchListener(new GalleryTouchListener(this, layout));
		this.gallery
				.setOnItemSelectedListener(new GalleryItemSelectedListener(
						this,layout));
	}

}
