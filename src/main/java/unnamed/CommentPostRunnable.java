package unnamed;

import cn.zhui.client2749879.view.WeShopDetailPageView;

/**
 * Background worker that posts the typed comment and hands the response to the UI handler.
 */
final class CommentPostRunnable
  implements Runnable
{
  final CommentPostClickListener outer;

  CommentPostRunnable(CommentPostClickListener outer)
  {
    this.outer = outer;
  }

  @Override
  public final void run()
  {
    try
    {
      // reset the reply target when the input no longer carries the reply prefix
      if ((WeShopDetailPageView.getReplyPrefix(this.outer.view) == null) || (WeShopDetailPageView.getCommentInput(this.outer.view).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(this.outer.view)) == -1))
      {
        WeShopDetailPageView.setReplyCommentId(this.outer.view, 0L);
        WeShopDetailPageView.setReplyUserId(this.outer.view, 0L);
      }
      CommentPostResult response = ApiClient.postComment(WeShopDetailPageView.getActivity(this.outer.view), WeShopDetailPageView.getCommentTarget(this.outer.view), WeShopDetailPageView.getCommentInput(this.outer.view).getText().toString(), WeShopDetailPageView.getReplyCommentId(this.outer.view), WeShopDetailPageView.getReplyUserId(this.outer.view), WeShopDetailPageView.getDetail(this.outer.view).shop.ownerUid, "", "");
      // Success and failure are both applied on the UI thread through the handler. The dialog is
      // dismissed on every path, including when the call throws.
      if (response.status.success)
        WeShopDetailPageView.getUiHandler(this.outer.view).post(new CommentPostSuccessRunnable(this, response));
      else
        WeShopDetailPageView.getUiHandler(this.outer.view).post(new CommentPostFailureRunnable(this, response));
      WeShopDetailPageView.getProgressDialog(this.outer.view).dismiss();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopDetailPageView.getProgressDialog(this.outer.view).dismiss();
    }
  }
}
