package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopDetailPageView;

public final class HpUidClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public HpUidClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 200009;
    // Uses action type 200009 with the shop owner's uid, e.g. 42 gives "&hpUid=42".
    // HomepageClickListener sends the creator uid instead.
    localActionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getDetail(this.view).shop.ownerUid);
    ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), localActionItem, null);
  }
}
