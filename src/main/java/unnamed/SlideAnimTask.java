/*
 * Animates a user info view in steps: the background loop publishes one triple per tick, namely
 * distance, signed step and tick number from 1, and onProgressUpdate turns each triple into a step
 * handed to WeShopUserInfoView.offsetBy on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2749879.view.WeShopUserInfoView;

/**
 * Moves the view by params[0] in total, in ticks of params[1]; the sign of params[1] gives the
 * direction. params[1] must not be zero.
 */
public final class SlideAnimTask extends AsyncTask

{
  private WeShopUserInfoView view;
	
  SlideAnimTask(WeShopUserInfoView view)
  {
	  super();
    this.view = view;
  }
  
  @Override
  protected final Object doInBackground(Object[] params)
  {
    // The cast holds only when execute is given Integer arguments.
    return runProgressLoop((Integer[])params);
  }
  
  @Override
  protected final void onProgressUpdate(Object[] values)
  {
    Integer[] progress = (Integer[])values;
    int step;

    // Distance 25, step 10, tick 3 gives covered=30 and remaining=-5, so the last step is 5 (or -5).
    int covered = Math.abs(progress[1]) * progress[2];
    int remaining = progress[0] - covered;
        
    // the last step only covers the distance that is left
    if (progress[1] < 0)
    {
        // remaining reaches zero or below only on the last tick; on an exact fit, such as 20 with
        // step 10, it is 0 and the last step stays full.
        if (remaining > 0)
        {
          step = progress[1];
        }
        else
        {
          step = -(Math.abs(progress[1]) - Math.abs(remaining)); 
        }
    }
    else if (remaining > 0)
    {
    	step = progress[1];
    }
    else
    {
    	step = Math.abs(progress[1]) - Math.abs(remaining);   	
    }
    
    WeShopUserInfoView.offsetBy(this.view, step);
  }

  @Override
  protected final void onPreExecute()
  {
    // onPreExecute runs on the thread that called execute, so this raises that thread's priority.
    Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
    super.onPreExecute();
  }
  
  private Void runProgressLoop(Integer... params)
  {
    // Ticks equal the distance divided by the step, rounded up: distance 25 with step 10 gives 3
    // ticks.
    int ticks = params[0] / Math.abs(params[1]);
    
    // A distance of 0 gives zero ticks, so nothing is published and the view stays put.
    if (params[0] % Math.abs(params[1]) != 0) {
      ticks++;
    }
    for (int tick = 0; tick < ticks; tick++)
    {
      // Numbering ticks from 1 makes the last tick's covered distance reach or pass the total.
      publishProgress(new Integer[] { params[0], params[1], tick + 1 });
      try
      {
        // A 10 ms pause paces the ticks. An interrupt is only logged, and the loop goes on.
        Thread.sleep(10L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
    }
    return null;
  }
}
