package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopUserInfoView;

public final class UserActionClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;

	public UserActionClickListener(WeShopUserInfoView paramWeShopUserInfoView) {
		this.view = paramWeShopUserInfoView;
	}

	@Override
	public final void onClick(View paramView) {
		ActionItem localActionItem = new ActionItem();
		// Uses a new ActionTask with mode 1 on each click, because an AsyncTask instance can
		// execute only once.
		localActionItem.actionType = 262;
		new ActionTask(WeShopUserInfoView.getHostActivity(view), localActionItem, 1, null,
				null, null).execute();
	}
}
