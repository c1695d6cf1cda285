package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopUserInfoView;

/**
 * Dispatches action type 200009 for the user of the given feed item.
 */
public final class ProfileClickListener implements View.OnClickListener {
	private FeedItem user;
	private WeShopUserInfoView view;

	public ProfileClickListener(WeShopUserInfoView paramWeShopUserInfoView,
			FeedItem paramcontentfeedinfo) {
		this.view = paramWeShopUserInfoView;
		this.user = paramcontentfeedinfo;
	}

	@Override
	public final void onClick(View paramView) {
		ActionItem localActionItem = new ActionItem();
		localActionItem.actionType = 200009;
		// For uid 123 the parameter is "&hpUid=123".
		localActionItem.actionParam = ("&hpUid=" + user.userInfo.uid);
		ActionDispatcher.dispatch(WeShopUserInfoView.getHostActivity(view), localActionItem, null);
	}
}
