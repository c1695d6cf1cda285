package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopDetailPageView;

public final class ShopIdClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public ShopIdClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 200010;
    // Type 200010 carries the shop id as a query fragment, e.g. shop id 15 becomes "&shopId=15".
    localActionItem.actionParam = ("&shopId=" + WeShopDetailPageView.getDetail(this.view).shop.shopId);
    ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), localActionItem, null);
  }
}
