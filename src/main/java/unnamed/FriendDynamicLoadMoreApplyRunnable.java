/*
 * Runs on the UI handler after a load-more request succeeds. It appends the fetched items to the
 * view's list, points the adapter at that list, refreshes it and ends the loading state.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopFriendDynamicView;

final class FriendDynamicLoadMoreApplyRunnable
  implements Runnable
{
  private FriendDynamicLoadMoreRunnable loader;
  private FeedPage page;

  FriendDynamicLoadMoreApplyRunnable(FriendDynamicLoadMoreRunnable loader, FeedPage page)
  {
    this.loader = loader;
    this.page = page;
  }

  @Override
  public final void run()
  {
    if (this.page.items.size() > 0)
      WeShopFriendDynamicView.getItems(this.loader.view).addAll(this.page.items);
    // The adapter is re-pointed and refreshed even when the page was empty, so loading still ends.
    WeShopFriendDynamicView.getAdapter(this.loader.view).items = WeShopFriendDynamicView.getItems(this.loader.view);
    WeShopFriendDynamicView.getAdapter(this.loader.view).notifyDataSetChanged();
    WeShopFriendDynamicView.onLoadComplete(this.loader.view);
  }
}
