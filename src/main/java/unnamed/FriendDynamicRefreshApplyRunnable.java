/*
 * Applies a refreshed first page on the UI thread. It replaces the view's items with the page's
 * items, rebinds the adapter to that list, refreshes it and ends loading.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopFriendDynamicView;

final class FriendDynamicRefreshApplyRunnable
  implements Runnable
{
  private FriendDynamicRefreshRunnable loader;
  private FeedPage page;

  FriendDynamicRefreshApplyRunnable(FriendDynamicRefreshRunnable loader, FeedPage page)
  {
    this.loader = loader;
    this.page = page;
  }

  @Override
  public final void run()
  {
    // The index is forced to 1 here, regardless of the index the refresh stored from the server.
    WeShopFriendDynamicView.setPageIndex(this.loader.view, 1);
    WeShopFriendDynamicView.getItems(this.loader.view).clear();
    WeShopFriendDynamicView.addItems(this.loader.view, this.page.items);
    WeShopFriendDynamicView.getAdapter(this.loader.view).items = WeShopFriendDynamicView.getItems(this.loader.view);
    WeShopFriendDynamicView.getAdapter(this.loader.view).notifyDataSetChanged();
    WeShopFriendDynamicView.onLoadComplete(this.loader.view);
  }
}
