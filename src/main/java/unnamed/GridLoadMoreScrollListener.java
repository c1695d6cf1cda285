/*
 * Starts loading more grid items when the user scrolls to the end. onScroll checks the scroll
 * position and the view's counters, then marks the view as loading, shows its dialog and runs its
 * load runnable on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2749879.view.CListGridImgTxtView;

public final class GridLoadMoreScrollListener implements
        AbsListView.OnScrollListener {

    private CListGridImgTxtView gridView;

    public GridLoadMoreScrollListener(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // All five must hold: the list is longer than the screen, the last item is visible, this
        // end position has not already triggered a load, fewer items are loaded than the total,
        // and no load is running. Example: with 20 items, 8 visible from 12 triggers once; later
        // calls at 12 are skipped because lastIndex is then 12.
        if ((visibleItemCount < totalItemCount)
            && (firstVisibleItem + visibleItemCount == totalItemCount)
            && (firstVisibleItem != CListGridImgTxtView.getLastIndex(
                this.gridView))
            && (CListGridImgTxtView.getLoadedCount(this.gridView)
                < CListGridImgTxtView.getTotalCount(this.gridView))
            && !CListGridImgTxtView.isLoading(this.gridView)) {
            // The index and the loading flag are set before the thread starts, so repeated
            // onScroll calls cannot start a second load.
            CListGridImgTxtView.setLastIndex(this.gridView, firstVisibleItem);
            CListGridImgTxtView.setLoading(this.gridView, true);
            CListGridImgTxtView.prepareLoad(this.gridView);
            CListGridImgTxtView.getLoadingDialog(this.gridView).show();
            (new Thread(CListGridImgTxtView.getLoadRunnable(
                this.gridView))).start();
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {}
}
