package unnamed;

import cn.zhui.client2749879.view.WeiboDetailPageView;

/**
 * Posted by ListLoadRunnable to show a failed list status in the view's error dialog.
 */
final class ListResultPostRunnable
  implements java.lang.Runnable
{
	  private ListLoadRunnable outer = null;
  
	  private ListResult result = null;
  
  ListResultPostRunnable(ListLoadRunnable loader, ListResult status)
  {
    this.outer = loader;
    this.result = status;
  }

  @Override
  public final void run()
  {
    this.outer.view.showErrorDialog(WeiboDetailPageView.getHostActivity(outer.view), this.result);
  }
}
