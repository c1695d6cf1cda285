/*
 * Handles a product page's buy button. On click it reads the page's activity and the current
 * detail, so a detail loaded after construction is used, and dispatches the product's buy action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopDetailPageView;

public final class BuyClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public BuyClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    // The buy action is dispatched only when checkLogin returns true. Otherwise the click does
    // nothing further here.
    if (DisplayUtil.checkLogin(WeShopDetailPageView.getActivity(this.view)))
      ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).product.buyAction, null);
  }
}
