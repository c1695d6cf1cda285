/*
 * Sets the finish view's activity result to 1 only when the reported code is 4; any other code
 * changes nothing.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopFinishView;

public final class ResultListener
  implements ResultCallback
{
  private WeShopFinishView view;

  public ResultListener(WeShopFinishView view)
  {
    this.view = view;
  }

  @Override
  public final void onResult(int code)
  {
    if (code == 4)
      WeShopFinishView.getActivity(this.view).setResult(1);
  }
}
