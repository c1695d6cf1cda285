package unnamed;

import cn.zhui.client2749879.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadMoreRunnable
  implements Runnable
{
  final WeShopFriendDynamicView view;

  public FriendDynamicLoadMoreRunnable(WeShopFriendDynamicView paramWeShopFriendDynamicView)
  {
    this.view = paramWeShopFriendDynamicView;
  }

  @Override
  public final void run()
  {
    try
    {
      // Requests the page after the stored index, with 20 items per page.
      FeedPage localFeedPage = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), WeShopFriendDynamicView.getPageIndex(this.view) + 1, 20);
      if (localFeedPage.status.success)
      {
        WeShopFriendDynamicView.setPageCount(this.view, localFeedPage.pageInfo.pageCount);
        WeShopFriendDynamicView.setPageIndex(this.view, localFeedPage.pageInfo.pageIndex);
        // Once the page index equals the page count, the list is marked fully loaded.
        if (WeShopFriendDynamicView.getPageIndex(this.view) == WeShopFriendDynamicView.getPageCount(this.view))
          WeShopFriendDynamicView.getListView(this.view).isLastPage = true;
        else
          WeShopFriendDynamicView.getListView(this.view).isLastPage = false;
        // skip type-4 entries that carry no attached item
        for (int i = 0; i < localFeedPage.items.size(); i++)
        {
          if ((localFeedPage.items.get(i).type == 4) && (localFeedPage.items.get(i).attachment.item == null))
          {
            localFeedPage.items.remove(i);
            // Stepping back after a removal stops the next element, which has shifted down to
            // index i, from being skipped.
            i--;
          }
        }
        // Applied after a 2000 ms delay. Failures and exceptions only end the loading.
        WeShopFriendDynamicView.getUiHandler(this.view).postDelayed(new FriendDynamicLoadMoreApplyRunnable(this, localFeedPage), 2000L);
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
