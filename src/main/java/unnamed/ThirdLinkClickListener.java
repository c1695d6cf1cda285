/*
 * Dispatches the action of the third link in the detail page's data, using the page's activity,
 * when the view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopDetailPageView;

public final class ThirdLinkClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public ThirdLinkClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    // links must hold at least three entries, or get(2) throws.
    ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).links.get(2).action, null);
  }
}
