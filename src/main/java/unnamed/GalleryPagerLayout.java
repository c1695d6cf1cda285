package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2749879.component.ModulePageLayout;
import cn.zhui.client2749879.component.MyGallery;
import cn.zhui.client2749879.component.PointPageView;

public final class GalleryPagerLayout extends LinearLayout {

	final ModulePageLayout owner;
	int index;
	boolean forward = true;

	public MyGallery gallery;
	private RelativeLayout container;
	public PointPageView pointView;
	

	public GalleryPagerLayout(ModulePageLayout owner, Context context) {
		super(context);
		this.owner = owner;
		// 初始化数据
		inflate(context, 2130903107, this);
		// 收集控件
		this.gallery = ((MyGallery) findViewById(2131296546));
		this.container = ((RelativeLayout) findViewById(2131296547));
		this.pointView = ((PointPageView) findViewById(2131296548));
		// Unlike GalleryLayout, the dot indicator is shown here while the container stays hidden.
		this.pointView.setVisibility(View.VISIBLE);
		this.container.setVisibility(View.GONE);

		this.gallery.setSpacing(-1);
		// Adds one slot to each state list in step, so index points at this pager's slot. The
		// first pager built gets index 0.
		ModulePageLayout.getTouchStates(owner).add(false);
		ModulePageLayout.getFirstItemStates(owner).add(true);
		this.index = (ModulePageLayout.getTouchStates(owner).size() - 1);
		this.gallery.setOnTouchListener(new PagerTouchListener(this, owner));
	}

	//设置锚点
	public final void setPage(int pointIndex) {
		this.pointView.setPageIndex(pointIndex);
	}
}
