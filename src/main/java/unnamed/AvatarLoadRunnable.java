/*
 * Records action type 200009 on the user-info view, then asks the host activity's image loader to
 * fetch the feed entry's avatar into the round image view at a size of 70 dp.
 */
package unnamed;

import cn.zhui.client2749879.component.RoundImageView;
import cn.zhui.client2749879.view.WeShopUserInfoView;

public final class AvatarLoadRunnable implements Runnable {

	private FeedItem entry;
	private WeShopUserInfoView view;
	private RoundImageView avatar;

	public AvatarLoadRunnable(WeShopUserInfoView view,
			FeedItem entry, RoundImageView avatar) {
		this.view = view;
		this.entry = entry;
		this.avatar = avatar;
	}

	@Override
	public final void run() {
		WeShopUserInfoView.setLastActionType(view, 200009);

		// The 70 dp size is converted to pixels three times: once for the requested image URL and
		// once each for the target width and height.
		WeShopUserInfoView.getHostActivity(view).imageLoader.loadImage(WeShopUserInfoView.getHostActivity(view),
				ApiClient.buildImageUrl(WeShopUserInfoView.getHostActivity(view), entry.userInfo.avatarUrl,
						DisplayUtil.dipToPx(WeShopUserInfoView.getHostActivity(view), 70.0F)),
				avatar, DisplayUtil.dipToPx(WeShopUserInfoView.getHostActivity(view), 70.0F),
				DisplayUtil.dipToPx(WeShopUserInfoView.getHostActivity(view), 70.0F), null, 0);

	}
}
