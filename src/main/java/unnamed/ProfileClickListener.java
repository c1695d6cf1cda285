/*
 * Opens the feed entry author's profile by dispatching, from the host activity, an action of type
 * 200009 that carries the author's uid as an hpUid parameter; uid 7 gives "&hpUid=7".
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopUserInfoView;

public final class ProfileClickListener implements View.OnClickListener {
	private FeedItem entry;
	private WeShopUserInfoView view;

	public ProfileClickListener(WeShopUserInfoView view,
			FeedItem entry) {
		this.view = view;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200009;
		actionItem.actionParam = ("&hpUid=" + entry.userInfo.uid);
		ActionDispatcher.dispatch(WeShopUserInfoView.getHostActivity(view), actionItem, null);
	}
}
