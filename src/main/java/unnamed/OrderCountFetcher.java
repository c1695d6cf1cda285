/*
 * Runs off the UI thread to fetch the user's order counts for the user info view. It builds the
 * request URL from the app config and parses the HTTP reply into an OrderCountResponse. On success
 * it posts an OrderCountApplier to the view's handler, and a reported failure shows the server's
 * message. An exception hides the loading view and shows the load-error string.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopUserInfoView;

public final class OrderCountFetcher implements Runnable {
    final WeShopUserInfoView userInfoView;

    public OrderCountFetcher(WeShopUserInfoView view) {
        this.userInfoView = view;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopUserInfoView.getHostActivity(this.userInfoView);
            // The URL joins the server base, the order-number path with the configured page
            // extension, and the common query parameters built for the activity.
            String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/wsordernumber." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity);

            OrderCountResponse orderCount = new OrderCountResponse(HttpHelper.request(activity, url, 0, true, false));

            if (orderCount.status.success) {
                WeShopUserInfoView.getHandler(this.userInfoView).post(new OrderCountApplier(this, orderCount));
            } else {
                WeShopUserInfoView.showMessage(this.userInfoView, WeShopUserInfoView.getHostActivity(this.userInfoView), orderCount.status.message);
            }
        } catch (Exception e) {
            // A failure here hides the loading view and tells the user that loading failed.
            e.printStackTrace();
            WeShopUserInfoView.getHandler(this.userInfoView).post(() -> WeShopUserInfoView.getLoadingView(this.userInfoView).setVisibility(View.GONE));
            WeShopUserInfoView.showMessage(this.userInfoView, WeShopUserInfoView.getHostActivity(this.userInfoView), WeShopUserInfoView.getHostActivity(this.userInfoView).getString(R.string.LoadError));
        }
    }
}
