/*
 * Starts a one-second alpha animation from opaque to transparent on the splash view of the given
 * `main` activity, then sets that view to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2749879.main;

public final class SplashHideTask
  implements Runnable
{
  private main activity;

  public SplashHideTask(main mainActivity)
  {
    this.activity = mainActivity;
  }

  @Override
  public final void run()
  {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(1000L);
    main.splashView(this.activity).startAnimation(animation);
    main.splashView(this.activity).setVisibility(View.GONE);
  }
}
