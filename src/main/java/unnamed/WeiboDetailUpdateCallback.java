/*
 * Update callback that redraws the detail by calling showDetail with the view and its host
 * activity.
 */
package unnamed;

import cn.zhui.client2749879.view.WeiboDetailPageView;

public final class WeiboDetailUpdateCallback
  implements UpdateCallback
{
  private WeiboDetailPageView view;
  
  public WeiboDetailUpdateCallback(WeiboDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onUpdate()
  {
    WeiboDetailPageView.showDetail(view, WeiboDetailPageView.getHostActivity(view));
  }
}
