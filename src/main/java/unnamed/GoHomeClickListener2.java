package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.main;
import cn.zhui.client2749879.view.WeShopFinishView;

public final class GoHomeClickListener2
  implements View.OnClickListener
{
  private WeShopFinishView view;

  public GoHomeClickListener2(WeShopFinishView paramWeShopFinishView)
  {
    this.view = paramWeShopFinishView;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
    // CLEAR_TOP together with SINGLE_TOP returns to an existing main screen and closes the screens
    // above it, instead of creating another.
    localIntent.setFlags(67108864);
    localIntent.addFlags(536870912);
    WeShopFinishView.getActivity(this.view).startActivity(localIntent);
  }
}
