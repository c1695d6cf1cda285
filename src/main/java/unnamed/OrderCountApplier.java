/*
 * Applies a fetched order-count response to the user info view on the UI thread. It hides the
 * loading indicator, then shows or hides five status badges. OrderCountFetcher builds this object
 * with itself and the parsed response and posts it through the view's handler, so the view is
 * reached through the fetcher's userInfoView field. Every badge follows one rule: a count above
 * zero makes the badge visible with the count as its text, and any other value hides it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopUserInfoView;

final class OrderCountApplier implements Runnable {
    private OrderCountFetcher fetcher;
    private OrderCountResponse response;
    OrderCountApplier(OrderCountFetcher orderCountFetcher, OrderCountResponse orderCountResponse) {
        this.fetcher = orderCountFetcher;
        this.response = orderCountResponse;
    }

    @Override
    public final void run() {
        // Loading ends here whatever the counts are; the exception path in OrderCountFetcher hides
        // the same view by itself.
        WeShopUserInfoView.getLoadingView(this.fetcher.userInfoView).setVisibility(View.GONE);

        // Example: a pendingPayCount of 3 shows the badge with the text "3", while 0 or a negative
        // value hides it, so a "0" badge never appears.
        if (this.response.pendingPayCount > 0) {
            WeShopUserInfoView.getPendingPayBadge(this.fetcher.userInfoView).setVisibility(View.VISIBLE);
            // Concatenating with "" passes a String, because a bare int would select the setText
            // overload that takes a string resource id.
            WeShopUserInfoView.getPendingPayBadge(this.fetcher.userInfoView).setText(this.response.pendingPayCount + "");
        } else {
            WeShopUserInfoView.getPendingPayBadge(this.fetcher.userInfoView).setVisibility(View.GONE);
        }

        if (this.response.pendingShipCount > 0) {
            WeShopUserInfoView.getPendingShipBadge(this.fetcher.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getPendingShipBadge(this.fetcher.userInfoView).setText(this.response.pendingShipCount + "");
        } else {
            WeShopUserInfoView.getPendingShipBadge(this.fetcher.userInfoView).setVisibility(View.GONE);
        }

        if (this.response.pendingReceiveCount > 0) {
            WeShopUserInfoView.getPendingReceiveBadge(this.fetcher.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getPendingReceiveBadge(this.fetcher.userInfoView).setText(this.response.pendingReceiveCount + "");
        } else {
            WeShopUserInfoView.getPendingReceiveBadge(this.fetcher.userInfoView).setVisibility(View.GONE);
        }

        if (this.response.pendingReviewCount > 0) {
            WeShopUserInfoView.getPendingReviewBadge(this.fetcher.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getPendingReviewBadge(this.fetcher.userInfoView).setText(this.response.pendingReviewCount + "");
        } else {
            WeShopUserInfoView.getPendingReviewBadge(this.fetcher.userInfoView).setVisibility(View.GONE);
        }

        if (this.response.afterSaleCount > 0) {
            WeShopUserInfoView.getAfterSaleBadge(this.fetcher.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getAfterSaleBadge(this.fetcher.userInfoView).setText(this.response.afterSaleCount + "");
        } else {
            WeShopUserInfoView.getAfterSaleBadge(this.fetcher.userInfoView).setVisibility(View.GONE);
        }

    }
}
