package unnamed;

import cn.zhui.client2749879.view.WeShopFinishView;

public final class ResultListener
  implements ResultCallback
{
  private WeShopFinishView view;

  public ResultListener(WeShopFinishView paramWeShopFinishView)
  {
    this.view = paramWeShopFinishView;
  }

  @Override
  public final void onResult(int paramInt)
  {
    // Only code 4 sets the activity result to 1. Any other code leaves the result unchanged.
    if (paramInt == 4)
      WeShopFinishView.getActivity(this.view).setResult(1);
  }
}
