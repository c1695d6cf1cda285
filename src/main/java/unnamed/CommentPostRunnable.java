/*
 * Runs on a worker thread started by CommentPostClickListener. It reads the input text and the
 * reply target from the detail view and calls the post-comment API. It then posts a success or
 * failure runnable to the view's UI handler instead of touching the views itself.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopDetailPageView;

/**
 * Background worker that posts the typed comment and hands the response to the UI handler.
 */
final class CommentPostRunnable
  implements Runnable
{
  /**
   * The result runnables reach the page through request.listener.view.
   */
  final CommentPostClickListener listener;

  CommentPostRunnable(CommentPostClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    try
    {
      // reset the reply target when the input no longer carries the reply prefix
      if ((WeShopDetailPageView.getReplyPrefix(this.listener.view) == null) || (WeShopDetailPageView.getCommentInput(this.listener.view).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(this.listener.view)) == -1))
      {
        // If the user erased the reply prefix, both ids go out as 0, so an earlier reply target is
        // not kept for a plain comment.
        WeShopDetailPageView.setReplyCommentId(this.listener.view, 0L);
        WeShopDetailPageView.setReplyUserId(this.listener.view, 0L);
      }
      // The owner uid comes from the loaded detail, so the detail and its shop must be set before
      // posting. The last two arguments are always empty strings here.
      CommentPostResult response = ApiClient.postComment(WeShopDetailPageView.getActivity(this.listener.view), WeShopDetailPageView.getCommentTarget(this.listener.view), WeShopDetailPageView.getCommentInput(this.listener.view).getText().toString(), WeShopDetailPageView.getReplyCommentId(this.listener.view), WeShopDetailPageView.getReplyUserId(this.listener.view), WeShopDetailPageView.getDetail(this.listener.view).shop.ownerUid, "", "");
      // Success and failure are both applied on the UI thread through the handler. The dialog is
      // dismissed on every path, including when the call throws.
      if (response.status.success)
        WeShopDetailPageView.getUiHandler(this.listener.view).post(new CommentPostSuccessRunnable(this, response));
      else
        WeShopDetailPageView.getUiHandler(this.listener.view).post(new CommentPostFailureRunnable(this, response));
      WeShopDetailPageView.getProgressDialog(this.listener.view).dismiss();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopDetailPageView.getProgressDialog(this.listener.view).dismiss();
    }
  }
}
