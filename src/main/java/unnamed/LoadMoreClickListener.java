/*
 * Shows the view's progress dialog on the UI thread, then starts a new thread running
 * ListLoadRunnable for the adapter's view, so each tap starts a fresh load.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeiboDetailPageView;

/** The load-more row: fetches the tab's next page. */
final class LoadMoreClickListener implements View.OnClickListener {
    private final DetailListAdapter adapter;

    LoadMoreClickListener(DetailListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        WeiboDetailPageView.getProgressDialog(adapter.view).show();
        new Thread(new ListLoadRunnable(adapter.view)).start();
    }
}
