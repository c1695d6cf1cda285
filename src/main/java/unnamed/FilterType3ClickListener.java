package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopUserInfoView;

/**
 * Starts an ActionTask for action type 232 with FilterType=3. The view's action type is set to 232
 * first.
 */
public final class FilterType3ClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;

	public FilterType3ClickListener(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 232;
		WeShopUserInfoView.setLastActionType(view, 232);
		actionItem.actionParam = "FilterType=3";
		// A new task is made per click, since an AsyncTask can execute only once.
		new ActionTask(WeShopUserInfoView.getHostActivity(view), actionItem, 1, null,
				null, null).execute();
	}
}
