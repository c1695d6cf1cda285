/*
 * Builds a paged gallery with a dot indicator. It reuses the gallery layout, hides the bar, shows
 * the points view, and claims one slot in the page layout's touch list and first-item list.
 * setPage moves the dots, and PagerTouchListener records touches at index.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2749879.component.ModulePageLayout;
import cn.zhui.client2749879.component.MyGallery;
import cn.zhui.client2749879.component.PointPageView;
import cn.zhui.client2749879.R;

public final class GalleryPagerLayout extends LinearLayout {

	final ModulePageLayout pageLayout;
	int index;
	boolean forward = true;

	public MyGallery gallery;
	private RelativeLayout container;
	public PointPageView pointView;
	

	public GalleryPagerLayout(ModulePageLayout pageLayout, Context context) {
		super(context);
		this.pageLayout = pageLayout;
		// 初始化数据
		inflate(context, R.layout.module_gallery, this);
		// 收集控件
		this.gallery = ((MyGallery) findViewById(R.id.module_gallery));
		this.container = ((RelativeLayout) findViewById(R.id.module_gallery_bar));
		this.pointView = ((PointPageView) findViewById(R.id.module_gallery_points));
		this.pointView.setVisibility(View.VISIBLE);
		this.container.setVisibility(View.GONE);

		this.gallery.setSpacing(-1);
		ModulePageLayout.getTouchStates(pageLayout).add(false);
		ModulePageLayout.getFirstItemStates(pageLayout).add(true);
		// The new slot is the last one, so the third gallery on a page gets index 2. This holds
		// only while both lists are appended together.
		this.index = (ModulePageLayout.getTouchStates(pageLayout).size() - 1);
		this.gallery.setOnTouchListener(new PagerTouchListener(this, pageLayout));
	}

	//设置锚点
	public final void setPage(int pointIndex) {
		// Moves the dot indicator to the given position.
		this.pointView.setPageIndex(pointIndex);
	}
}
