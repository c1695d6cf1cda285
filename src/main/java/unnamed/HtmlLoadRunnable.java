/*
 * Loads the detail page's content and hands the outcome to the UI. A loading flag on the view
 * keeps loads from overlapping. The fetched detail is stored on the view, and then either its HTML
 * is shown or a failure status or exception is posted to the view's handler as a dialog runnable.
 * Every path clears the flag and dismisses the progress dialog.
 */
package unnamed;

import cn.zhui.client2749879.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements java.lang.Runnable
{
  final WeiboDetailPageView view;

  public HtmlLoadRunnable(WeiboDetailPageView view)
  {this.view = view;}

  @Override
  public final void run()
  {
    // Returns early while another load holds the flag, so a second trigger does nothing.
    if (WeiboDetailPageView.isLoading(this.view))
      return;
    WeiboDetailPageView.setLoading(this.view, true);
    ApiClient.logDebug("AppDebug", "StartLoadingHtml");
    try
    {
      // The detail is stored on the view before its status is checked, so later readers of the
      // view's detail see it even when the load failed.
      WeiboDetailPageView.setDetail(view, ApiClient.loadAction(WeiboDetailPageView.getHostActivity(view), WeiboDetailPageView.getActionItem(this.view).zid, WeiboDetailPageView.getActionItem(this.view).actionId, "", WeiboDetailPageView.getActionItem(this.view).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getActionItem(this.view), true));
      ApiClient.logDebug("AppDebug", "EndLoadingHtml");
      if (!WeiboDetailPageView.getDetail(view).status.success)
      {
        ListResult status = WeiboDetailPageView.getDetail(view).status;
        WeiboDetailPageView.setLoading(view, false);
        WeiboDetailPageView.getProgressDialog(view).dismiss();
        // The status is captured before the flag is cleared. The failure runnable is posted to the
        // handler rather than run here.
        WeiboDetailPageView.getHandler(this.view).post(new HtmlLoadFailureRunnable(this, status));
      }
      else
      {
        WeiboDetailPageView.showHtml(view, WeiboDetailPageView.getHostActivity(view), WeiboDetailPageView.getDetail(view).content.html);
        WeiboDetailPageView.setLoading(view, false);
        WeiboDetailPageView.getProgressDialog(view).dismiss();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeiboDetailPageView.setLoading(view, false);
      WeiboDetailPageView.getProgressDialog(view).dismiss();
      WeiboDetailPageView.getHandler(view).post(new LoadErrorDialogRunnable(this, e));
    }
  }
}
