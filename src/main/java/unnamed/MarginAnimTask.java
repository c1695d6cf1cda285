package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

/**
 * Moves the header by params[1] px every 10 ms until params[0] px are covered. Each move runs on
 * the UI thread through onProgressUpdate.
 */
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
      Integer[] integers = (Integer[])values;
      int traveled = Math.abs(integers[1].intValue()) * integers[2].intValue();
      int remaining = integers[0].intValue() - traveled;
      // The last step only moves by what is left of the total distance
      int step;
      if(integers[1].intValue() < 0) {
         if(remaining > 0) {
            step = integers[1].intValue();
         } else {
            // For example, 95 px at -10 gives remaining -5 on step 10, so the last move is -(10 -
            // 5) = -5.
            step = -(Math.abs(integers[1].intValue()) - Math.abs(remaining));
         }
      } else if(remaining > 0) {
         step = integers[1].intValue();
      } else {
         step = Math.abs(integers[1].intValue()) - Math.abs(remaining);
      }

      WeShopPersonalCenterView.moveHeaderBy(this.centerView, step);
   }

   @Override
   protected final void onPreExecute() {
      // Runs on the thread that calls execute, before doInBackground starts.
      android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
      super.onPreExecute();
   }

   private Void runProgressLoop(Integer... integers) {
      // Steps round up, so 95 px at -10 gives 10 steps. The step must be non-zero, and a distance
      // of 0 moves nothing.
      int steps = integers[0].intValue() / Math.abs(integers[1].intValue());
      if(integers[0].intValue() % Math.abs(integers[1].intValue()) != 0) {
         ++steps;
      }

      int index = 0;

      while(index < steps) {
         publishProgress(new Integer[]{integers[0], integers[1], Integer.valueOf(index + 1)});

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
