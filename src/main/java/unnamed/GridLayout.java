/*
 * Inflates the grid module layout into this LinearLayout and exposes its MyGridView through the
 * public grid field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2749879.component.ModulePageLayout;
import cn.zhui.client2749879.component.MyGridView;
import cn.zhui.client2749879.R;

public final class GridLayout extends LinearLayout {

	public MyGridView grid;

	public GridLayout(ModulePageLayout layout, Context context) {
		super(context);
		// 初始化数据
		inflate(context, R.layout.module_grid, this);
		// 收集控件
		this.grid = ((MyGridView) findViewById(R.id.module_grid));
	}
}
