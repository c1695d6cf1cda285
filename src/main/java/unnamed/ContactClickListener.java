/*
 * Dispatches the loaded shop's contact action from the shop detail page once the login check
 * passes. When it fails, checkLogin itself opens the login screen.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopDetailPageView;

public final class ContactClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public ContactClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    // The contact action runs only after checkLogin passes. Otherwise the click has no further
    // effect here.
    if (DisplayUtil.checkLogin(WeShopDetailPageView.getActivity(this.view)))
      ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).shop.contactAction, null);
  }
}
