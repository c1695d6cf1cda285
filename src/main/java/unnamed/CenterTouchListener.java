/*
 * Drives pull-to-refresh on the personal center view from raw touch events. While the pull
 * tracker's distance is negative, each move shifts the header's top margin to follow the drag and
 * shows the refresh hint once past 100. Each release either fires the view's pull handler or hides
 * the hint. Releases and outside touches then hand the still-exposed header height to
 * MarginAnimTask, which slides the header back in steps of 10. The header and its 150 dp hidden
 * offset are state shared with the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

public final class CenterTouchListener implements View.OnTouchListener {
   private WeShopPersonalCenterView centerView;

   public CenterTouchListener(WeShopPersonalCenterView view) {
      this.centerView = view;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent evt) {
      // A release with pull distance below -100 fires the pull handler; otherwise the hint is
      // hidden.
      if (evt.getAction() == MotionEvent.ACTION_UP) {
         if (WeShopPersonalCenterView.getPullTracker(this.centerView).distance < -100) {
            WeShopPersonalCenterView.onPullReleased(this.centerView);
         } else {
            WeShopPersonalCenterView.getRefreshHint(this.centerView).setVisibility(View.GONE);
         }
      }

      // The cast needs the header to sit inside a LinearLayout; any other parent's layout params
      // would throw here.
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)WeShopPersonalCenterView.getHeaderView(this.centerView).getLayoutParams();
      // While the distance is negative, the header follows half of the drag.
      if (WeShopPersonalCenterView.getPullTracker(this.centerView).distance < 0 && evt.getAction() == MotionEvent.ACTION_MOVE) {
         if (WeShopPersonalCenterView.getPullTracker(this.centerView).distance < -100) {
            WeShopPersonalCenterView.getRefreshHint(this.centerView).setVisibility(View.VISIBLE);
         }

         // With 150 dp at 300 px and a distance of -120, the margin becomes -(300 - 60) = -240,
         // exposing 60 px of header; on release the animation gets 300 - 240 = 60.
         layoutParams.setMargins(0, -(DisplayUtil.dipToPx(WeShopPersonalCenterView.getActivity(this.centerView), 150.0F) + WeShopPersonalCenterView.getPullTracker(this.centerView).distance / 2), 0, 0);
         WeShopPersonalCenterView.getHeaderView(this.centerView).setLayoutParams(layoutParams);
      } else if (evt.getAction() == MotionEvent.ACTION_UP || evt.getAction() == MotionEvent.ACTION_OUTSIDE) {
         // Animate the header back by the part of it that is still pulled out
         int distance = DisplayUtil.dipToPx(WeShopPersonalCenterView.getActivity(this.centerView), 150.0F) - Math.abs(((LinearLayout.LayoutParams)WeShopPersonalCenterView.getHeaderView(this.centerView).getLayoutParams()).topMargin);
         (new MarginAnimTask(this.centerView)).execute(new Integer[]{Integer.valueOf(distance), Integer.valueOf(-10)});
      }

      // Returning false leaves the event unconsumed, so the list still scrolls normally under this
      // listener.
      return false;
   }
}
