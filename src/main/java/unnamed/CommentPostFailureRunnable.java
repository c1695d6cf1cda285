/*
 * CommentPostRunnable posts this to the UI handler when the server rejects a comment. It passes
 * the view, that view's activity and the status message to showMessage.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopDetailPageView;

/**
 * Shows the failure message from the post-comment response on the detail view.
 */
final class CommentPostFailureRunnable
  implements Runnable
{
  private CommentPostRunnable request;
  private CommentPostResult result;

  CommentPostFailureRunnable(CommentPostRunnable request, CommentPostResult result)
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
