/*
 * Builds a fresh action for the shop creator's home page on each tap and dispatches it from the
 * shop detail page's activity, with no login check.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopDetailPageView;

public final class CreatorHomepageClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public CreatorHomepageClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    ActionItem actionItem = new ActionItem();
    // Only the type and the parameter are set; the other ActionItem fields keep their defaults.
    actionItem.actionType = 200009;
    // Same action type as the owner link, but with creatorUid. The parameter starts with "&", e.g.
    // "&hpUid=7".
    actionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getDetail(this.view).shop.creatorUid);
    ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), actionItem, null);
  }
}
