package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopDetailPageView;

public final class OpenUrlClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public OpenUrlClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    // The shop's contact action is dispatched only after checkLogin passes, the same as
    // ContactClickListener.
    if (DisplayUtil.checkLogin(WeShopDetailPageView.getActivity(this.view)))
      ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).shop.contactAction, null);
  }
}
