/*
 * Starts an ActionTask for action type 262 with no parameter from the host activity; unlike the
 * filter listeners, it leaves the view's last action type unchanged.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopUserInfoView;

public final class UserActionClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;

	public UserActionClickListener(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 262;
		new ActionTask(WeShopUserInfoView.getHostActivity(view), actionItem, 1, null,
				null, null).execute();
	}
}
