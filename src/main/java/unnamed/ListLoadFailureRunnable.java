/*
 * Keeps the loader only to reach its view. The dialog is built on that view's host activity, with
 * the status passed in unchanged.
 */
package unnamed;

import cn.zhui.client2749879.view.WeiboDetailPageView;

/**
 * Posted by ListLoadRunnable to show a failed list status in the view's error dialog.
 */
final class ListLoadFailureRunnable
  implements java.lang.Runnable
{
	  private ListLoadRunnable loader = null;
  
	  private ListResult result = null;
  
  ListLoadFailureRunnable(ListLoadRunnable loader, ListResult status)
  {
    this.loader = loader;
    this.result = status;
  }

  @Override
  public final void run()
  {
    this.loader.view.showErrorDialog(WeiboDetailPageView.getHostActivity(loader.view), this.result);
  }
}
