/*
 * Opens the detail page's comment list. On each click it reads the page's activity and the
 * comments' more-action from the view and hands both to ActionDispatcher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopDetailPageView;

public final class MoreCommentsClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public MoreCommentsClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    // Dispatches the comments' more-action with a null third argument. No login check is made
    // here.
    ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).comments.moreAction, null);
  }
}
