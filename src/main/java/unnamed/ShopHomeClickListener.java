/*
 * Click listener that opens the home of the shop shown on a detail page by dispatching an action
 * item built from that page's shop id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopDetailPageView;

public final class ShopHomeClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public ShopHomeClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    // A new ActionItem is built on each click, so nothing carries over between clicks.
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 200010;
    // Type 200010 carries the shop id as a query fragment, e.g. shop id 15 becomes "&shopId=15".
    actionItem.actionParam = ("&shopId=" + WeShopDetailPageView.getDetail(this.view).shop.shopId);
    ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), actionItem, null);
  }
}
