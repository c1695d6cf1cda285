package unnamed;

import cn.zhui.client2749879.view.WeShopFriendDynamicView;

/**
 * Background refresh that fetches page 1 of 20 items and stores the paging state before posting
 * the list update.
 */
public final class FriendDynamicRefreshRunnable
  implements Runnable
{
  final WeShopFriendDynamicView view;

  public FriendDynamicRefreshRunnable(WeShopFriendDynamicView paramWeShopFriendDynamicView)
  {
    this.view = paramWeShopFriendDynamicView;
  }

  @Override
  public final void run()
  {
    try
    {
      FeedPage localFeedPage = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), 1, 20);
      if (localFeedPage.status.success)
      {
        WeShopFriendDynamicView.setPageCount(this.view, localFeedPage.pageInfo.pageCount);
        WeShopFriendDynamicView.setPageIndex(this.view, localFeedPage.pageInfo.pageIndex);
        // When the page index equals the page count, the list is marked fully loaded.
        if (WeShopFriendDynamicView.getPageIndex(this.view) == WeShopFriendDynamicView.getPageCount(this.view))
          WeShopFriendDynamicView.getListView(this.view).isLastPage = true;
        else
          WeShopFriendDynamicView.getListView(this.view).isLastPage = false;
        // Applied after a 2000 ms delay. A failure or an exception only ends the loading.
        WeShopFriendDynamicView.getUiHandler(this.view).postDelayed(new FriendDynamicRefreshApplyRunnable(this, localFeedPage), 2000L);
      }
      else
        WeShopFriendDynamicView.getUiHandler(this.view).post(new FriendDynamicUpdateRunnable(this.view));
    }
    catch (Exception localException)
    {
      WeShopFriendDynamicView.getUiHandler(this.view).post(new FriendDynamicUpdateRunnable(this.view));
      localException.printStackTrace();
    }
  }
}
