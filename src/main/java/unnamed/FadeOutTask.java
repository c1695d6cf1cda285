/*
 * Starts a one-second fade on the advert layout, marks it gone and releases the advert latch so
 * AdvPopupTask can go on to load the start URL.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2749879.PhoneGap;

public final class FadeOutTask implements Runnable
{
	private PhoneGap phoneGap;

	public	FadeOutTask(PhoneGap phoneGap)
	{
		this.phoneGap = phoneGap;
	}

	@Override
	public final void run() 
	{	
		AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);  
		alphaAnimation.setDuration(1000);  
		PhoneGap.getAdvLayout(phoneGap).startAnimation(alphaAnimation);
		PhoneGap.getAdvLayout(phoneGap).setVisibility(View.GONE);
		PhoneGap.getAdvLatch().countDown();
	}
}
