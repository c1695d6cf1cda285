/*
 * Dismisses the splash view on any touch. The pending hide task is removed from the handler so it
 * does not fire later, and returning true consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2749879.main;

public final class HideOnTouchListener
  implements View.OnTouchListener
{
  private main activity;

  public HideOnTouchListener(main mainActivity)
  {
    this.activity = mainActivity;
  }

  @Override
  public final boolean onTouch(View touchedView, MotionEvent event)
  {
    main.handler().removeCallbacks(main.splashHideTask(this.activity));
    main.splashView(this.activity).setVisibility(View.GONE);
    return true;
  }
}
