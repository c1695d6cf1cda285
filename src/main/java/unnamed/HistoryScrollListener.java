/*
 * Starts loading the next page of message history when the list is scrolled so its first row is
 * visible. It does this only while the current page is below the page count and no load is
 * running, and it reads all that state from the history view.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2749879.view.WeShopMessageHistroyListView;

public final class HistoryScrollListener implements AbsListView.OnScrollListener {
    private WeShopMessageHistroyListView historyView;

    public HistoryScrollListener(WeShopMessageHistroyListView historyView) {
        this.historyView = historyView;
    }

    /**
     * Scroll state changes are ignored; only the positions passed to onScroll decide loading.
     */
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load older messages when scrolled to the top
        if (WeShopMessageHistroyListView.getCurrentPage(this.historyView) < WeShopMessageHistroyListView.getPageCount(this.historyView) && !WeShopMessageHistroyListView.isLoading(this.historyView) && firstVisibleItem == 0) {
            // startLoading runs on the calling thread before the new thread starts, so whatever it
            // sets is already in place when onScroll is called again.
            WeShopMessageHistroyListView.startLoading(this.historyView);
            new Thread(WeShopMessageHistroyListView.getLoadRunnable(this.historyView)).start();
        }
    }
}
