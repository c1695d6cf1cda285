/*
 * Inflates a layout resource looked up from the content string into this LinearLayout, then sizes
 * the inflated view to the page's content width at a 5:8 height-to-width ratio.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2749879.component.ModulePageLayout;

public final class CustomViewLayout extends LinearLayout {

	public View view;

	public CustomViewLayout(ModulePageLayout layout, Context context,
			String content) {
		super(context);
		int layoutId = DisplayUtil.getLayoutId(context, content);
		this.view = View.inflate(context, layoutId, this);
		// Height is five eighths of the width using integer division, so 800 pixels wide gives 500
		// high.
		LayoutParams params = new LayoutParams(
				ModulePageLayout.getContentWidth(layout),
				5 * ModulePageLayout.getContentWidth(layout) / 8);
		this.view.setLayoutParams(params);
	}

}
