package unnamed;

import cn.zhui.client2749879.view.WeShopDetailPageView;

/**
 * Shows the failure message from the post-comment response on the detail view.
 */
final class CommentPostFailureRunnable
  implements Runnable
{
  private CommentPostRunnable outer;
  private CommentPostResult result;

  CommentPostFailureRunnable(CommentPostRunnable outer, CommentPostResult result)
  {
    this.outer = outer;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.showMessage(this.outer.outer.view, WeShopDetailPageView.getActivity(this.outer.outer.view), this.result.status.message);
  }
}
