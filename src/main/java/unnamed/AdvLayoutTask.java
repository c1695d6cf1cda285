/*
 * Builds the full-screen advert overlay on the UI thread. It installs the root view, adds a
 * centred vertical LinearLayout with the configured background, and for formType 0 or 1 adds an
 * ImageView and starts AdvImageLoader to fill it. Any other form type shows nothing and releases
 * the image latch at once, so AdvPopupTask does not wait.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2749879.PhoneGap;

final class AdvLayoutTask implements Runnable
{
	final AdvPopupTask task;

	AdvLayoutTask(AdvPopupTask task) 
	{ 
		this.task = task; 
	}

	@Override
	public final void run() 
	{
		task.phoneGap.setContentView(PhoneGap.getRootView(task.phoneGap));

		PhoneGap.setAdvLayout(task.phoneGap, new LinearLayout(task.phoneGap));
		PhoneGap.getAdvLayout(task.phoneGap).setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		PhoneGap.getAdvLayout(task.phoneGap).setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		PhoneGap.getAdvLayout(task.phoneGap).setOrientation(LinearLayout.VERTICAL);
		PhoneGap.getAdvLayout(task.phoneGap).setBackgroundColor(task.phoneGap.advConfig.backgroundColor);

		// With touchToClose set, any touch on the overlay dismisses it through AdvTouchListener.
		if (this.task.phoneGap.advConfig.touchToClose)
			PhoneGap.getAdvLayout(task.phoneGap).setOnTouchListener(new AdvTouchListener(this));

		switch (task.phoneGap.advConfig.formType)
		{
			case 0:
			case 1: 	
				PhoneGap.setAdvImage(task.phoneGap, new ImageView(task.phoneGap));
				PhoneGap.getAdvImage(task.phoneGap).setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				PhoneGap.getAdvLayout(task.phoneGap).addView(PhoneGap.getAdvImage(task.phoneGap));
				PhoneGap.getRootView(task.phoneGap).addView(PhoneGap.getAdvLayout(task.phoneGap));
				// For these form types the loader, not this task, counts down the image latch once
				// the load ends.
				new AdvImageLoader(task.phoneGap, task.phoneGap, PhoneGap.getAdvImage(task.phoneGap), task.phoneGap.advConfig.actionItems).execute(task.phoneGap.advConfig.imageUrl);
				break;
			default:
				PhoneGap.getImageLatch().countDown();
				break;
		}
	}
}
