package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopUserInfoView;

final class UserInfoApplier
implements Runnable {
    private UserInfoFetcher outer;
    private UserInfoResponse response;

    UserInfoApplier(UserInfoFetcher userInfoFetcher, UserInfoResponse userInfoResponse) {
        this.outer    = userInfoFetcher;
        this.response = userInfoResponse;
    }

    @Override
    public final void run() {
        // The new data is stored first, even when null, and then read back to decide whether the
        // entry is shown.
        WeShopUserInfoView.setUserData(this.outer.outer.userInfoView, this.response.userData);

        // Null data or a missing entry hides the entry layout with View.GONE.
        if (WeShopUserInfoView.getUserData(this.outer.outer.userInfoView) == null || WeShopUserInfoView.getUserData(this.outer.outer.userInfoView).entry == null) {
            WeShopUserInfoView.getEntryLayout(this.outer.outer.userInfoView).setVisibility(View.GONE);
        } else {
            WeShopUserInfoView.getEntryLayout(this.outer.outer.userInfoView).setVisibility(View.VISIBLE);
            this.outer.outer.userInfoView.bindEntry(WeShopUserInfoView.getUserData(this.outer.outer.userInfoView).entry, WeShopUserInfoView.getUserData(this.outer.outer.userInfoView).entry.details);
        }

    }
}
