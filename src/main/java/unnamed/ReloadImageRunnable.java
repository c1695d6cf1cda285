package unnamed;

import cn.zhui.client2749879.view.WeShopDetailPageView;

/**
 * Shows the status message carried by the like result through the detail view's message helper.
 */
final class ReloadImageRunnable
  implements Runnable
{
  private LikeRequestRunnable holder;
  private LikeResult item;

  ReloadImageRunnable(LikeRequestRunnable holder, LikeResult item)
  {
    this.holder = holder;
    this.item = item;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.showMessage(this.holder.listener.view, WeShopDetailPageView.getActivity(this.holder.listener.view), this.item.status.message);
  }
}
