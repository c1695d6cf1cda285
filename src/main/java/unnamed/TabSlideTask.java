/*
 * Slides the tab in steps: the background loop publishes distance, signed step and step number,
 * and each update passes an increment to BaseActivity.animateStep while the activity's animating
 * flag stays set.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2749879.BaseActivity;

public final class TabSlideTask extends AsyncTask
{
public TabSlideTask(BaseActivity activity)
{
	super();
	this.activity = activity;
	return;
}

private BaseActivity activity;

@Override
protected final Object doInBackground(Object[] params)
{
	Integer[] values=(Integer[])params;

int	stepNumber=1;

// Rounded up, e.g. distance 25 with step 10 gives 3 steps; the step must not be zero.
int stepCount=values[0]/Math.abs(values[1]);
if(values[0]%Math.abs(values[1])!=0)stepCount++;
for (int index=0;index<stepCount; index++)
        	publishProgress(new Integer[]{values[0],values[1],stepNumber++});
return null;
}

@Override
protected final void onPostExecute(Object result)
{
	// onPostExecute follows all progress updates, so the flag clears only after the last step.
	BaseActivity.setAnimating(this.activity, false);
	super.onPostExecute(((Void)result));
}

@Override
protected final void onProgressUpdate(Object[] params)
{
Integer[] values=(Integer[])params;
int covered=Math.abs(values[1])*values[2];
int remaining=values[0]-covered;
int increment;
// the last step only covers what is left of the total, keeping the step's sign
if(values[1]<0){
	// Step -10 over distance 25 gives -10, -10, then -(10 - 5) = -5.
	increment=remaining>0?values[1]:-(Math.abs(values[1])-Math.abs(remaining));}
else{
	increment=remaining>0?values[1]:(Math.abs(values[1])-Math.abs(remaining));}
BaseActivity.animateStep(activity, increment);
return;
}

@Override
protected final void onPreExecute()
{
	BaseActivity.setAnimating(this.activity, true);
	android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
	super.onPreExecute();
}

}
