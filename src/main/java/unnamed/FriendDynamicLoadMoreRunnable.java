/*
 * Fetches the next page of friend dynamics off the UI thread. It stores the returned page index
 * and count on the view, sets the list's last-page flag, and drops type-4 entries that have no
 * attached item. The filtered page goes to FriendDynamicLoadMoreApplyRunnable through the view's
 * UI handler. A failed status or an exception posts FriendDynamicLoadFailureRunnable instead.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadMoreRunnable
  implements Runnable
{
  /**
   * Package-visible so the apply runnable can reach the same view.
   */
  final WeShopFriendDynamicView view;

  public FriendDynamicLoadMoreRunnable(WeShopFriendDynamicView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      // Requests the page after the stored index, with 20 items per page.
      FeedPage page = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), WeShopFriendDynamicView.getPageIndex(this.view) + 1, 20);
      if (page.status.success)
      {
        WeShopFriendDynamicView.setPageCount(this.view, page.pageInfo.pageCount);
        WeShopFriendDynamicView.setPageIndex(this.view, page.pageInfo.pageIndex);
        // The flag comes from the server's values, so with index 3 of 3 no further page is
        // requested.
        if (WeShopFriendDynamicView.getPageIndex(this.view) == WeShopFriendDynamicView.getPageCount(this.view))
          WeShopFriendDynamicView.getListView(this.view).isLastPage = true;
        else
          WeShopFriendDynamicView.getListView(this.view).isLastPage = false;
        // skip type-4 entries that carry no attached item
        for (int i = 0; i < page.items.size(); i++)
        {
          if ((page.items.get(i).type == 4) && (page.items.get(i).attachment.item == null))
          {
            page.items.remove(i);
            // Steps back after a removal because the next entry shifts into slot i; with types
            // [4,4,1], both 4s are checked.
            i--;
          }
        }
        // Applied after a 2000 ms delay. Failures and exceptions only end the loading.
        WeShopFriendDynamicView.getUiHandler(this.view).postDelayed(new FriendDynamicLoadMoreApplyRunnable(this, page), 2000L);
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
