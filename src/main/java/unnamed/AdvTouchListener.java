package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2749879.PhoneGap;

final class AdvTouchListener implements View.OnTouchListener
{
	private AdvLayoutTask task;

	AdvTouchListener(AdvLayoutTask task) 
	{ 
		this.task = task; 
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) 
	{	
		this.task.task.phoneGap.handler.removeCallbacks(PhoneGap.getHideAdvTask(this.task.task.phoneGap));
		PhoneGap.getAdvLayout(this.task.task.phoneGap).setVisibility(View.GONE);
		PhoneGap.getAdvLatch().countDown();
		return true;
	}
}
