package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2749879.BaseActivity;

public final class BatchProgressTask extends AsyncTask
{
public BatchProgressTask(BaseActivity activity)
{
	super();
	this.activity = activity;
	return;
}

private BaseActivity activity;

@Override
protected final Object doInBackground(Object[] params)
{
	Integer[] the_params=(Integer[])params;

int	each_progress=1;

int times_to_progress=the_params[0]/Math.abs(the_params[1]);
if(the_params[0]%Math.abs(the_params[1])!=0)times_to_progress++;
for (int index=0;index<times_to_progress; index++)
        	publishProgress(new Integer[]{the_params[0],the_params[1],each_progress++});
return null;
}

@Override
protected final void onPostExecute(Object result)
{
	BaseActivity.setAnimating(this.activity, false);
	super.onPostExecute(((Void)result));
}

@Override
protected final void onProgressUpdate(Object[] params)
{
Integer[] the_params=(Integer[])params;
int real_progress=Math.abs(the_params[1])*the_params[2];
int progress_left=the_params[0]-real_progress;
int inc_progress;
// the last step only covers what is left of the total, keeping the step's sign
if(the_params[1]<0){
	inc_progress=progress_left>0?the_params[1]:-(Math.abs(the_params[1])-Math.abs(progress_left));}
else{
	inc_progress=progress_left>0?the_params[1]:(Math.abs(the_params[1])-Math.abs(progress_left));}
BaseActivity.animateStep(activity, inc_progress);
return;
}

@Override
protected final void onPreExecute()
{
	BaseActivity.setAnimating(this.activity, true);
	android.os.Process.setThreadPriority(-19);
	super.onPreExecute();
}

}
