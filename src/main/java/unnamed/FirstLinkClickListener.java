/*
 * Dispatches the action of the first link in the detail page's data, using the page's activity,
 * when the view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopDetailPageView;

public final class FirstLinkClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public FirstLinkClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    // links must hold at least one entry, or get(0) throws.
    ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).links.get(0).action, null);
  }
}
