/*
 * Pages in more orders when the order list is scrolled to its end. It remembers, in the order
 * view, the first visible position at which the end was last reached. It starts the view's load
 * runnable on a new thread and shows the loading footer while pages remain and nothing is loading.
 */
package unnamed;

import android.view.View;
import cn.zhui.client2749879.view.WeShopMyOrderView;

public final class OrderScrollListener implements ScrollListener {
    private WeShopMyOrderView orderView;

    public OrderScrollListener(WeShopMyOrderView view) {
        this.orderView = view;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load the next page once the end of the list is reached for a new position
        if (!(visibleItemCount >= totalItemCount || visibleItemCount + firstVisibleItem != totalItemCount || firstVisibleItem == WeShopMyOrderView.getLastFirstVisibleItem(this.orderView))) {
            // The position is recorded before the page check, so the same end position does not
            // fire again even when no load starts.
            WeShopMyOrderView.setLastFirstVisibleItem(this.orderView, firstVisibleItem);
            if (WeShopMyOrderView.getCurrentPage(this.orderView) < WeShopMyOrderView.getPageCount(this.orderView) && !WeShopMyOrderView.isLoading(this.orderView)) {
                WeShopMyOrderView.startLoading(this.orderView);
                WeShopMyOrderView.getLoadingFooter(this.orderView).setVisibility(View.VISIBLE);
                new Thread(WeShopMyOrderView.getLoadRunnable(this.orderView)).start();
            }
        }
    }
}
