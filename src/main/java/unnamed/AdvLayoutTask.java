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
		PhoneGap.advLayoutForGravity(task.phoneGap).setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		PhoneGap.advLayoutForOrientation(task.phoneGap).setOrientation(LinearLayout.VERTICAL);
		PhoneGap.advLayoutForBackground(task.phoneGap).setBackgroundColor(task.phoneGap.advConfig.backgroundColor);

		if (this.task.phoneGap.advConfig.touchToClose)
			PhoneGap.advLayoutForTouch(task.phoneGap).setOnTouchListener(new AdvTouchListener(this));

		switch (task.phoneGap.advConfig.formType)
		{
			case 0:
			case 1: 	
				PhoneGap.setAdvImage(task.phoneGap, new ImageView(task.phoneGap));
				PhoneGap.advImageForParams(task.phoneGap).setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				PhoneGap.advLayoutForImage(task.phoneGap).addView(PhoneGap.advImageForLayout(task.phoneGap));
				PhoneGap.rootViewForAdv(task.phoneGap).addView(PhoneGap.advLayoutForRoot(task.phoneGap));
				new AdvImageLoader(task.phoneGap, task.phoneGap, PhoneGap.advImageForLoader(task.phoneGap), task.phoneGap.advConfig.actionItems).execute(task.phoneGap.advConfig.imageUrl);
				break;
		}
	}
}
