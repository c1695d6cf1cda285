package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopUserInfoView;

/**
 * Starts a FilterTask for action type 232 with FilterType=4. The view's action type is set to 232
 * first.
 */
public final class FilterType4ClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;

	public FilterType4ClickListener(WeShopUserInfoView paramWeShopUserInfoView) {
		this.view = paramWeShopUserInfoView;
	}

	@Override
	public final void onClick(View paramView) {
		ActionItem localActionItem = new ActionItem();
		localActionItem.actionType = 232;
		WeShopUserInfoView.setLastActionType(view, 232);
		localActionItem.actionParam = "FilterType=4";
		// A new task is made per click, since an AsyncTask can execute only once.
		new ActionTask(WeShopUserInfoView.getHostActivity(view), localActionItem, 1, null,
				null, null).execute();
	}
}
