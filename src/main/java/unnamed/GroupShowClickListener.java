package unnamed;

import android.view.View;

import cn.zhui.client2749879.component.ModulePageLayout;

public final class GroupShowClickListener implements View.OnClickListener {
	private ModulePageLayout layout;
	private ItemGroup group;

	public GroupShowClickListener(ModulePageLayout layout,
			ItemGroup group) {
		this.layout = layout;
		this.group = group;
	}

	@Override
	public final void onClick(View view) {
		if ((this.group.items == null)
				|| (this.group.items.size() <= 0))
			return;
		// Takes the first action marked isDefault, else the first action. With several actions the
		// group goes along as an inner item. A single action is dispatched alone.
		int i = 0;
		ActionItem action = this.group.items.get(0);
		for (; i < this.group.items.size(); ++i) {
			if (!this.group.items.get(i).isDefault)
				continue;
			action = this.group.items.get(i);
			break;
		}
		if (this.group.items.size() > 1) {
			InnerItem innerItem = new InnerItem(true, null, this.group);
			ActionDispatcher.dispatch(ModulePageLayout.getActionContext(this.layout),
					action, innerItem);
			return;
		}
		if (this.group.items.size() != 1)
			return;
		if (action != null)
			ActionDispatcher.dispatch(ModulePageLayout.getActionContext(this.layout),
					action, null);
	}
}
