package unnamed;

import cn.zhui.client2749879.view.WeiboDetailPageView;

/**
 * Posted by HtmlLoadRunnable to show a failed load status in the view's error dialog.
 */
final class HtmlResultPostRunnable
  implements java.lang.Runnable
{
	private HtmlLoadRunnable outer = null;
  private ListResult result = null;
  
  HtmlResultPostRunnable(HtmlLoadRunnable loader, ListResult status)
  {
    this.outer = loader;
    this.result = status;
  }

  @Override
  public final void run()
  {
    this.outer.view.showErrorDialog(WeiboDetailPageView.getHostActivity(this.outer.view), this.result);
  }
}
