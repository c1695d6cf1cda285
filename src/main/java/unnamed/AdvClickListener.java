/*
 * Handles a tap on the advert image: runs the first configured action item, cancels the pending
 * hide task, hides the advert layout and releases the advert latch so startup can go on.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.PhoneGap;

final class AdvClickListener implements View.OnClickListener
{
	private AdvImageLoader loader;
	
	AdvClickListener(AdvImageLoader loader) 
	{ 
		this.loader = loader; 
	}

	@Override
	public final void onClick(View view) 
	{	
		// An empty action list makes the tap do nothing, so the advert stays until the hide task
		// or a touch closes it.
		if (this.loader.items.size() > 0)
		{
			ActionDispatcher.dispatch(this.loader.phoneGap, this.loader.items.get(0), null);
			this.loader.phoneGap.handler.removeCallbacks(PhoneGap.getHideAdvTask(this.loader.phoneGap));
			PhoneGap.getAdvLayout(this.loader.phoneGap).setVisibility(View.GONE);
			PhoneGap.getAdvLatch().countDown();
		}
	}
}
