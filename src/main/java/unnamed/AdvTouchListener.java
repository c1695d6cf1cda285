/*
 * Closes the advert on any touch of the overlay: it cancels the pending hide task, hides the
 * layout and releases the advert latch; returning true consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2749879.PhoneGap;

final class AdvTouchListener implements View.OnTouchListener
{
	private AdvLayoutTask layoutTask;

	AdvTouchListener(AdvLayoutTask layoutTask) 
	{ 
		this.layoutTask = layoutTask; 
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) 
	{	
		this.layoutTask.task.phoneGap.handler.removeCallbacks(PhoneGap.getHideAdvTask(this.layoutTask.task.phoneGap));
		PhoneGap.getAdvLayout(this.layoutTask.task.phoneGap).setVisibility(View.GONE);
		PhoneGap.getAdvLatch().countDown();
		return true;
	}
}
