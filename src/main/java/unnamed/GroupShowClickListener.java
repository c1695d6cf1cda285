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
		if ((this.group.actions == null)
				|| (this.group.actions.size() <= 0))
			return;
		// Takes the first action marked preferred, else the first action. With several actions the
		// group goes along as an inner item. A single action is dispatched alone.
		int i = 0;
		ActionItem action = (ActionItem) this.group.actions.get(0);
		for (; i < this.group.actions.size(); ++i) {
			if (!((ActionItem) this.group.actions.get(i)).preferred)
				continue;
			action = (ActionItem) this.group.actions.get(i);
			break;
		}
		if (this.group.actions.size() > 1) {
			InnerItem innerItem = new InnerItem(true, null, this.group);
			ActionDispatcher.dispatch(ModulePageLayout.getActivity(this.layout),
					action, innerItem);
			return;
		}
		if (this.group.actions.size() != 1)
			return;
		if (action != null)
			ActionDispatcher.dispatch(ModulePageLayout.getActivity(this.layout),
					action, null);
	}
}
