/*
 * Handles a tap on an entry of the module's ItemGroup list. It chooses that group's first
 * isDefault action item, or the first item if none is marked. When the group holds several items,
 * it dispatches that action with an InnerItem wrapping the group. A single item is dispatched
 * alone, and a group with no items ignores the tap.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2749879.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleGroupClickListener implements AdapterView.OnItemClickListener {

	private ModulePageLayout layout;
	private ArrayList items;

	public ModuleGroupClickListener(ModulePageLayout layout,
			ArrayList items) {
		this.layout = layout;
		this.items = items;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if ((((ItemGroup) this.items.get(position)).items == null)
				|| (((ItemGroup) this.items.get(position)).items.size() <= 0)) {
			return;
		}
		ItemGroup item = (ItemGroup) this.items.get(position);
		ActionItem action = item.items.get(0);
		for (int i = 0;i < item.items.size();i++) {
			if (!item.items.get(i).isDefault) {
				continue;
			}
			action = item.items.get(i);
			break;
		}
		// Passing the whole group lets the dispatched action offer the group's other items as well
		// as the chosen one.
		if (item.items.size() > 1) {
			InnerItem innerItem = new InnerItem(true, null, item);
			ActionDispatcher.dispatch(ModulePageLayout.getActionContext(this.layout), action, innerItem);
			return;
		}
		if ((item.items.size() != 1) || (action == null))
			return;
		ActionDispatcher.dispatch(ModulePageLayout.getActionContext(this.layout), action, null);
		return;
	}

}
