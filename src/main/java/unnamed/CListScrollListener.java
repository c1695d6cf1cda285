/*
 * Drives paging for a CListFullView: when the list is scrolled to its end, it requests the next
 * page on a background thread, guarded by the view's loading flag and its loaded and total item
 * counts.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.CListFullView;

public final class CListScrollListener
  implements ScrollListener
{
  private CListFullView view;

  public CListScrollListener(CListFullView listView)
  {
    this.view = listView;
  }

  @Override
  public final void onScroll(int firstVisible, int visibleCount, int totalCount)
  {
    // Load the next page once the last row becomes visible
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != CListFullView.getLastIndex(this.view)))
    {
      // Recording this position means later scroll events at the same bottom, e.g. first row 15 of
      // 20 with 5 visible, do not trigger again.
      CListFullView.setLastIndex(this.view, firstVisible);
      if ((CListFullView.getLoadedCount(this.view) < CListFullView.getTotalCount(this.view)) && (!CListFullView.isLoading(this.view)))
      {
        // The loading flag is set before the thread starts, so scroll events that arrive while
        // this page loads skip the load.
        CListFullView.setLoading(this.view, true);
        CListFullView.incrementPage(this.view);
        CListFullView.getFooter(this.view).setVisibility(View.VISIBLE);
        new Thread(CListFullView.getLoadRunnable(this.view)).start();
      }
    }
  }
}
