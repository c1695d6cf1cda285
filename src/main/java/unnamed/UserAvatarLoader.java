/*
 * Loads the current user's avatar into the user info view's avatar image through the host
 * activity's image loader. The same 70dp-to-pixel value goes to the image URL builder and is also
 * used as both the target width and the target height. Every host lookup goes through static
 * accessors on WeShopUserInfoView.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopUserInfoView;

public final class UserAvatarLoader implements Runnable {
    private WeShopUserInfoView userInfoView;

    public UserAvatarLoader(WeShopUserInfoView view) {
        this.userInfoView = view;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.getHostActivity(userInfoView).imageLoader.loadImage(WeShopUserInfoView.getHostActivity(userInfoView), ApiClient.buildImageUrl(WeShopUserInfoView.getHostActivity(userInfoView), WeShopUserInfoView.getUser(userInfoView).avatarUrl, DisplayUtil.dipToPx(WeShopUserInfoView.getHostActivity(userInfoView), 70.0F)), WeShopUserInfoView.getAvatarView(userInfoView), DisplayUtil.dipToPx(WeShopUserInfoView.getHostActivity(userInfoView), 70.0F), DisplayUtil.dipToPx(WeShopUserInfoView.getHostActivity(userInfoView), 70.0F), null, 0);
    }
}
