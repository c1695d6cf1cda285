/*
 * Handles a tap on row position of the shared ItemGroup list. The row's default action item is
 * dispatched through the page's action context, with the first item used when none is marked
 * isDefault. Multi-item groups add an InnerItem built from the group, and rows whose item list is
 * null or empty do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2749879.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickListener implements AdapterView.OnItemClickListener {

	private ModulePageLayout layout;
	private ArrayList items;

	public ModuleItemClickListener(ModulePageLayout layout,
			ArrayList items) {
		this.layout = layout;
		this.items = items;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if ((((ItemGroup) this.items.get(position)).items == null)
				|| (((ItemGroup) this.items.get(position)).items.size() <= 0))
			return;
		ItemGroup item = (ItemGroup) this.items.get(position);
		ActionItem action = item.items.get(0);
		for (int i = 0; i < item.items.size(); ++i) {
			if (!item.items.get(i).isDefault)
				continue;
			action = item.items.get(i);
			break;
		}
		if (item.items.size() > 1) {
			InnerItem innerItem = new InnerItem(true, null, item);
			ActionDispatcher.dispatch(ModulePageLayout.getActionContext(this.layout), action,
					innerItem);
			return;
		}
		if ((item.items.size() != 1) || (action == null))
			return;
		ActionDispatcher.dispatch(ModulePageLayout.getActionContext(this.layout), action, null);
	}
}
