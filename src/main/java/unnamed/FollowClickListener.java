/*
 * On click, builds an action of type 240 whose parameter carries the target user id, then runs a
 * FollowTask for it on the finish view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopFinishView;

public final class FollowClickListener
  implements View.OnClickListener
{
  private WeShopFinishView view;
  private long userId;

  public FollowClickListener(WeShopFinishView view, long userId)
  {
    this.view = view;
    this.userId = userId;
  }

  @Override
  public final void onClick(View v)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 240;
    // For userId 42 the parameter becomes "&toUID=42".
    actionItem.actionParam = ("&toUID=" + this.userId);
    new FollowTask(WeShopFinishView.getActivity(this.view), actionItem, 0, null, null, null).execute();
  }
}
