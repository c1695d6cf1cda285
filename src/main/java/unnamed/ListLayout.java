/*
 * Inflates the list module layout into this LinearLayout and exposes its MyListView through the
 * public list field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2749879.component.ModulePageLayout;
import cn.zhui.client2749879.component.MyListView;
import cn.zhui.client2749879.R;

public final class ListLayout extends LinearLayout {

	public MyListView list;

	public ListLayout(ModulePageLayout layout, Context context) {
		super(context);
		// 初始化数据
		inflate(context, R.layout.module_list, this);
		// 收集控件
		this.list = ((MyListView) findViewById(R.id.module_list));
	}
}
