/*
 * Sets the finish view's activity result to 1 when the completion callback fires.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopFinishView;

public final class CloseListener
  implements Callback
{
  private WeShopFinishView view;

  public CloseListener(WeShopFinishView view)
  {
    this.view = view;
  }

  @Override
  public final void onComplete()
  {
    // ResultListener sets the same code, 1, for code 4.
    WeShopFinishView.getActivity(this.view).setResult(1);
  }
}
