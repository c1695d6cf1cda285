/*
 * Reloads the first 20 friend dynamics off the UI thread, then stores the page count and index and
 * sets the list's last-page flag. On success the page goes to FriendDynamicRefreshApplyRunnable
 * through the view's UI handler. A failed status or an exception posts
 * FriendDynamicLoadFailureRunnable. Unlike load-more, this path does not filter out type-4 entries
 * that lack an attachment.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopFriendDynamicView;

public final class FriendDynamicRefreshRunnable
  implements Runnable
{
  final WeShopFriendDynamicView view;

  public FriendDynamicRefreshRunnable(WeShopFriendDynamicView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      FeedPage page = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), 1, 20);
      if (page.status.success)
      {
        WeShopFriendDynamicView.setPageCount(this.view, page.pageInfo.pageCount);
        WeShopFriendDynamicView.setPageIndex(this.view, page.pageInfo.pageIndex);
        // With one page in total, index 1 equals count 1, so the list is marked as being on its
        // last page.
        if (WeShopFriendDynamicView.getPageIndex(this.view) == WeShopFriendDynamicView.getPageCount(this.view))
          WeShopFriendDynamicView.getListView(this.view).isLastPage = true;
        else
          WeShopFriendDynamicView.getListView(this.view).isLastPage = false;
        // Applied after a 2000 ms delay. A failure or an exception only ends the loading.
        WeShopFriendDynamicView.getUiHandler(this.view).postDelayed(new FriendDynamicRefreshApplyRunnable(this, page), 2000L);
      }
      else
        WeShopFriendDynamicView.getUiHandler(this.view).post(new FriendDynamicLoadFailureRunnable(this.view));
    }
    catch (Exception e)
    {
      WeShopFriendDynamicView.getUiHandler(this.view).post(new FriendDynamicLoadFailureRunnable(this.view));
      e.printStackTrace();
    }
  }
}
