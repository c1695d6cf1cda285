/*
 * Load callback that passes the detail currently stored on the view to the host activity's
 * onDetailLoaded handler.
 */
package unnamed;

import cn.zhui.client2749879.view.WeiboDetailPageView;

public final class WeiboDetailLoadCallback
  implements LoadCallback
{
  private WeiboDetailPageView view;
  
  public WeiboDetailLoadCallback(WeiboDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void refreshWeiboDetail()
  {
    WeiboDetailPageView.getHostActivity(this.view).onDetailLoaded(WeiboDetailPageView.getDetail(this.view));
  }
}
