package unnamed;

import cn.zhui.client2749879.view.WeShopDetailPageView;

/**
 * Shows the status message carried by the like result through the detail view's message helper.
 */
final class LikeFailureRunnable
  implements Runnable
{
  private LikeRequestRunnable holder;
  private LikeResult result;

  LikeFailureRunnable(LikeRequestRunnable holder, LikeResult result)
  {
    this.holder = holder;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.showMessage(this.holder.listener.view, WeShopDetailPageView.getActivity(this.holder.listener.view), this.result.status.message);
  }
}
