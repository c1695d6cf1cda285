/*
 * Cancels the detail view's load task and post task, each one only if it exists, when a cancel
 * event arrives.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopDetailPageView;

public final class CancelTasksListener
  implements CancelListener
{
  private WeShopDetailPageView view;

  public CancelTasksListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onCancel()
  {
    // Each task gets its own null check, so a missing load task does not stop the post task from
    // being cancelled.
    if (WeShopDetailPageView.getLoadTask(this.view) != null)
      WeShopDetailPageView.getLoadTask(this.view).cancel(true);
    if (WeShopDetailPageView.getPostTask(this.view) != null)
      WeShopDetailPageView.getPostTask(this.view).cancel(true);
  }
}
