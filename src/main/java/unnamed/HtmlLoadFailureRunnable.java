/*
 * Shows a failed load status in an error dialog hosted by the detail page view's activity. It
 * holds the loader only to reach that view.
 */
package unnamed;

import cn.zhui.client2749879.view.WeiboDetailPageView;

/**
 * Posted by HtmlLoadRunnable to show a failed load status in the view's error dialog.
 */
final class HtmlLoadFailureRunnable
  implements java.lang.Runnable
{
	private HtmlLoadRunnable loader = null;
  private ListResult result = null;
  
  HtmlLoadFailureRunnable(HtmlLoadRunnable loader, ListResult status)
  {
    this.loader = loader;
    this.result = status;
  }

  @Override
  public final void run()
  {
    // The status is passed through unchanged, so the dialog can use whatever the failed response
    // carried.
    this.loader.view.showErrorDialog(WeiboDetailPageView.getHostActivity(this.loader.view), this.result);
  }
}
