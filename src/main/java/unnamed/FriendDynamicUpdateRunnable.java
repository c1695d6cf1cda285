package unnamed;

import cn.zhui.client2749879.view.WeShopFriendDynamicView;

/**
 * Only ends the loading state of the dynamics view, with no change to the data.
 */
public final class FriendDynamicUpdateRunnable
  implements Runnable
{
  private WeShopFriendDynamicView view;

  public FriendDynamicUpdateRunnable(WeShopFriendDynamicView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    WeShopFriendDynamicView.onLoadComplete(this.view);
  }
}
