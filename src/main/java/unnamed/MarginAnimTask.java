/*
 * Animates the personal center header by a total distance in fixed steps. The input is {total
 * distance, signed step}. The background loop publishes one tick every 10 ms. Each tick runs on
 * the UI thread, works out how far to move, and calls the view's moveHeaderBy.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

public final class MarginAnimTask extends AsyncTask {
   private WeShopPersonalCenterView centerView;

   MarginAnimTask(WeShopPersonalCenterView view) {
      this.centerView = view;
   }

   @Override
   protected final Object doInBackground(Object[] params) {
      return this.runProgressLoop((Integer[])params);
   }

   @Override
   protected final void onProgressUpdate(Object[] values) {
      Integer[] progress = (Integer[])values;
      int traveled = Math.abs(progress[1]) * progress[2];
      int remaining = progress[0] - traveled;
      // The last step only moves by what is left of the total distance
      int step;
      // With total 25 and step -10, tick 3 has traveled 30 and has -5 remaining, so it moves -(10
      // - 5) = -5 and the moves add up to exactly -25; the sign always follows the step.
      if(progress[1] < 0) {
         if(remaining > 0) {
            step = progress[1];
         } else {
            step = -(Math.abs(progress[1]) - Math.abs(remaining));
         }
      } else if(remaining > 0) {
         step = progress[1];
      } else {
         step = Math.abs(progress[1]) - Math.abs(remaining);
      }

      WeShopPersonalCenterView.moveHeaderBy(this.centerView, step);
   }

   @Override
   protected final void onPreExecute() {
      android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
      super.onPreExecute();
   }

   private Void runProgressLoop(Integer... params) {
      // The step count is the ceiling of distance over step size: 25 with step -10 gives 2, plus 1
      // for the remainder, so 3 ticks; a zero or negative distance gives no ticks.
      int steps = params[0] / Math.abs(params[1]);
      if(params[0] % Math.abs(params[1]) != 0) {
         ++steps;
      }

      int index = 0;

      while(index < steps) {
         publishProgress(new Integer[]{params[0], params[1], Integer.valueOf(index + 1)});

         try {
            Thread.sleep(10);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }

         ++index;
      }

      return null;
   }
}
