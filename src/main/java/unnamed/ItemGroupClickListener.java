/*
 * Dispatches a group's action when its view is clicked. The chosen action is the first item marked
 * isDefault, falling back to the first item. With more than one item, an InnerItem holding the
 * group is passed along; with exactly one, only the action is sent. Missing or empty item lists
 * are ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.component.ModulePageLayout;

public final class ItemGroupClickListener implements View.OnClickListener {

	private ModulePageLayout layout;
	private ItemGroup group;
	
	public ItemGroupClickListener(ModulePageLayout layout,
			ItemGroup group) {
		this.layout = layout;
		this.group = group;
	}

	public final void onClick(View view) {
		if ((this.group.items == null) || (this.group.items.size() <= 0))
			return;
		ActionItem action = this.group.items.get(0);
		for (int i = 0; i < this.group.items.size(); ++i) {
			if (!this.group.items.get(i).isDefault)
				continue;
			action = this.group.items.get(i);
			break;
		}
		if (this.group.items.size() > 1) {
			InnerItem innerItem = new InnerItem(true, null, this.group);
			ActionDispatcher.dispatch(ModulePageLayout.getActionContext(this.layout), action,
					innerItem);
			return;
		}
		if ((this.group.items.size() != 1) || (action == null))
			return;
		ActionDispatcher.dispatch(ModulePageLayout.getActionContext(this.layout), action, null);
	}
}
