/*
 * Posted to the UI handler when a like request returns an unsuccessful status. It holds the
 * request, to reach the detail view, and the result whose message it shows.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopDetailPageView;

/**
 * Shows the status message carried by the like result through the detail view's message helper.
 */
final class LikeFailureRunnable
  implements Runnable
{
  private LikeRequestRunnable request;
  private LikeResult result;

  LikeFailureRunnable(LikeRequestRunnable request, LikeResult result)
  {
    this.request = request;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.showMessage(this.request.listener.view, WeShopDetailPageView.getActivity(this.request.listener.view), this.result.status.message);
  }
}
