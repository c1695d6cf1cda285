/*
 * Drives the startup advert sequence on a background thread. It decides whether the advert is due,
 * then waits on the image latch while the UI thread builds and loads it. It then schedules hiding,
 * registers the plugin and waits on the advert latch before loading the start URL. The tasks and
 * listeners it posts are the ones that release each latch.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2749879.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdvPopupTask implements Runnable
{
	final PhoneGap phoneGap;

	public AdvPopupTask(PhoneGap phoneGap)
	{
		this.phoneGap = phoneGap;
	}
	
	@Override
	public final void run() 
	{ 
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date currentDate = new Date();
		SharedPreferences preferences = phoneGap.getSharedPreferences("login", Context.MODE_PRIVATE);
		PhoneGap.setPrefStore(phoneGap, new PrefStore(preferences)); 
		
		// popupInterval counts minutes: with 60, a last popup at 10:00 makes the advert due only
		// after 11:00.
		try
		{
			//如果找到广告页面
			if (phoneGap.advConfig != null)
			{
				//获取上一次的弹框时间
				Date lastDate = sdf.parse(PhoneGap.getPrefStore(phoneGap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
				//计算弹框日期
				lastDate.setTime(lastDate.getTime() + phoneGap.advConfig.popupInterval * 1000 * 60);

				//如果弹框日期早于当前时间，则弹出广告页面
				if (lastDate.before(currentDate))
				{
					phoneGap.handler.post(new AdvLayoutTask(this));			
				}
				else
					PhoneGap.getImageLatch().countDown();
			}
			else
				PhoneGap.getImageLatch().countDown();	

			PhoneGap.getImageLatch().await();
			
			if (PhoneGap.isAdvShown(phoneGap))
			{
				phoneGap.handler.post(new AdvHideTask(this));		
				// The date is stored only when the image actually showed, so a failed load is
				// retried on the next launch.
				PhoneGap.getPrefStore(phoneGap).putString("LastAdvPopupDate", sdf.format(currentDate));
			}
			else
				PhoneGap.getAdvLatch().countDown();		

			phoneGap.handler.post(new PluginRegistrarTask(this));
			PhoneGap.getAdvLatch().await();
			phoneGap.handler.post(new LaunchUrlTask(this));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
