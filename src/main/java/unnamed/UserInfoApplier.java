/*
 * Runs on the UI thread with user data fetched by UserInfoFetcher. It stores the data on the user
 * info view, then shows and binds the entry layout when an entry exists, and hides the layout
 * otherwise. It reaches the view through the fetcher and the fetcher's result handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopUserInfoView;

final class UserInfoApplier
implements Runnable {
    private UserInfoFetcher fetcher;
    private UserInfoResponse response;

    UserInfoApplier(UserInfoFetcher userInfoFetcher, UserInfoResponse userInfoResponse) {
        this.fetcher    = userInfoFetcher;
        this.response = userInfoResponse;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.setUserData(this.fetcher.resultHandler.userInfoView, this.response.userData);

        // The check reads back the value just stored, and either null data or a null entry hides
        // the layout.
        if (WeShopUserInfoView.getUserData(this.fetcher.resultHandler.userInfoView) == null || WeShopUserInfoView.getUserData(this.fetcher.resultHandler.userInfoView).entry == null) {
            WeShopUserInfoView.getEntryLayout(this.fetcher.resultHandler.userInfoView).setVisibility(View.GONE);
        } else {
            WeShopUserInfoView.getEntryLayout(this.fetcher.resultHandler.userInfoView).setVisibility(View.VISIBLE);
            this.fetcher.resultHandler.userInfoView.bindEntry(WeShopUserInfoView.getUserData(this.fetcher.resultHandler.userInfoView).entry, WeShopUserInfoView.getUserData(this.fetcher.resultHandler.userInfoView).entry.details);
        }

    }
}
