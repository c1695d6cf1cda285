/*
 * Click handler for the finish screen's home button. It leaves the finish view for the main
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.main;
import cn.zhui.client2749879.view.WeShopFinishView;

public final class FinishHomeClickListener
  implements View.OnClickListener
{
  private WeShopFinishView view;

  public FinishHomeClickListener(WeShopFinishView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    // The finish view's activity is both the Intent's context and the activity that starts it.
    // Without NEW_TASK, main is therefore looked up in that same task.
    Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
    // CLEAR_TOP together with SINGLE_TOP returns to an existing main screen and closes the screens
    // above it, instead of creating another.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopFinishView.getActivity(this.view).startActivity(intent);
  }
}
