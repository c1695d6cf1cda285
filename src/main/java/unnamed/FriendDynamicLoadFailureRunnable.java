/*
 * Posted when loading friend dynamics fails. It hands the view to
 * WeShopFriendDynamicView.onLoadComplete.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopFriendDynamicView;

/**
 * Only ends the loading state of the dynamics view, with no change to the data.
 */
public final class FriendDynamicLoadFailureRunnable
  implements Runnable
{
  private WeShopFriendDynamicView view;

  public FriendDynamicLoadFailureRunnable(WeShopFriendDynamicView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    WeShopFriendDynamicView.onLoadComplete(this.view);
  }
}
