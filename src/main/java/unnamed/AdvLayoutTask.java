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
		PhoneGap.advLayoutForParams(task.phoneGap).setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		PhoneGap.advLayoutForParams(task.phoneGap).setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		PhoneGap.advLayoutForParams(task.phoneGap).setOrientation(LinearLayout.VERTICAL);
		PhoneGap.advLayoutForParams(task.phoneGap).setBackgroundColor(task.phoneGap.advConfig.backgroundColor);

		if (this.task.phoneGap.advConfig.touchToClose)
			PhoneGap.advLayoutForParams(task.phoneGap).setOnTouchListener(new AdvTouchListener(this));

		switch (task.phoneGap.advConfig.formType)
		{
			case 0:
			case 1: 	
				PhoneGap.setAdvImage(task.phoneGap, new ImageView(task.phoneGap));
				PhoneGap.advImageForParams(task.phoneGap).setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				PhoneGap.advLayoutForParams(task.phoneGap).addView(PhoneGap.advImageForParams(task.phoneGap));
				PhoneGap.getRootView(task.phoneGap).addView(PhoneGap.advLayoutForParams(task.phoneGap));
				new AdvImageLoader(task.phoneGap, task.phoneGap, PhoneGap.advImageForParams(task.phoneGap), task.phoneGap.advConfig.actionItems).execute(task.phoneGap.advConfig.imageUrl);
				break;
			default:
				PhoneGap.getImageLatch().countDown();
				break;
		}
	}
}
