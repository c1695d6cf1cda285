package unnamed;

import cn.zhui.client2749879.view.WeShopFriendDynamicView;

final class FriendDynamicRefreshApplyRunnable
  implements Runnable
{
  private FriendDynamicRefreshRunnable outer;
  private FeedPage data;

  FriendDynamicRefreshApplyRunnable(FriendDynamicRefreshRunnable loader, FeedPage page)
  {
    this.outer = loader;
    this.data = page;
  }

  @Override
  public final void run()
  {
    WeShopFriendDynamicView.setPageIndex(this.outer.view, 1);
    // Clearing first makes the refresh replace the items rather than append. The adapter is then
    // pointed at the same list and notified.
    WeShopFriendDynamicView.getItems(this.outer.view).clear();
    WeShopFriendDynamicView.addItems(this.outer.view, this.data.items);
    WeShopFriendDynamicView.getAdapter(this.outer.view).items = WeShopFriendDynamicView.getItems(this.outer.view);
    WeShopFriendDynamicView.getAdapter(this.outer.view).notifyDataSetChanged();
    WeShopFriendDynamicView.onLoadComplete(this.outer.view);
  }
}
