package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2749879.view.WeShopUserInfoView;

/**
 * Moves the view by params[0] in total, in ticks of params[1]; the sign of params[1] gives the
 * direction. params[1] must not be zero.
 */
public final class ProgressAnimTask extends AsyncTask

{
  private WeShopUserInfoView view;
	
  ProgressAnimTask(WeShopUserInfoView paramWeShopUserInfoView)
  {
	  super();
    this.view = paramWeShopUserInfoView;
  }
  
  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return runProgressLoop((Integer[])paramArrayOfObject);
  }
  
  @Override
  protected final void onProgressUpdate(Object[] paramArrayOfObject)
  {
    Integer[] arrayOfInteger = (Integer[])paramArrayOfObject;
    int step;

    // l is the distance covered after this tick and i is what remains. Distance 25, step 10, tick
    // 3 gives l=30 and i=-5, so the last step is 5 (or -5).
    int l = Math.abs(arrayOfInteger[1]) * arrayOfInteger[2];
    int i = arrayOfInteger[0] - l;
        
    // the last step only covers the distance that is left
    if (arrayOfInteger[1] < 0)
    {
        if (i > 0)
        {
          step = arrayOfInteger[1];
        }
        else
        {
          step = -(Math.abs(arrayOfInteger[1]) - Math.abs(i)); 
        }
    }
    else if (i > 0)
    {
    	step = arrayOfInteger[1];
    }
    else
    {
    	step = Math.abs(arrayOfInteger[1]) - Math.abs(i);   	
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
  
  private Void runProgressLoop(Integer... paramVarArgs)
  {
    // Ticks equal the distance divided by the step, rounded up: distance 25 with step 10 gives 3
    // ticks.
    int i = paramVarArgs[0] / Math.abs(paramVarArgs[1]);
    
    if (paramVarArgs[0] % Math.abs(paramVarArgs[1]) != 0) {
      i++;
    }
    for (int j = 0; j < i; j++)
    {
      publishProgress(new Integer[] { paramVarArgs[0], paramVarArgs[1], Integer.valueOf(j + 1) });
      try
      {
        // A 10 ms pause paces the ticks. An interrupt is only logged, and the loop goes on.
        Thread.sleep(10L);
      }
      catch (InterruptedException localInterruptedException)
      {
        localInterruptedException.printStackTrace();
      }
    }
    return null;
  }
}
