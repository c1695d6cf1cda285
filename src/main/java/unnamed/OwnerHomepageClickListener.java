/*
 * Opens the shop owner's homepage from the detail page. It builds a fresh action on each click and
 * passes it to ActionDispatcher together with the detail page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopDetailPageView;

public final class OwnerHomepageClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public OwnerHomepageClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 200009;
    // Uses action type 200009 with the shop owner's uid, e.g. 42 gives "&hpUid=42".
    // CreatorHomepageClickListener sends the creator uid instead.
    actionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getDetail(this.view).shop.ownerUid);
    // The owner uid comes from the page's current detail at click time, and null is passed as the
    // third argument.
    ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), actionItem, null);
  }
}
