package unnamed;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

final class ApplyPersonalInfoRunnable
	implements Runnable
{
	private LoadPersonalInfoRunnable parent;
	private PersonalInfoResponse result;
    
	ApplyPersonalInfoRunnable(LoadPersonalInfoRunnable task, PersonalInfoResponse t)
	{
		parent = task;
		result = t;
	}
    
	@Override
	public final void run()
	{
		WeShopPersonalCenterView.getPublishInfo(parent.view).loaded = true;
		// page++ is a post-increment: the label shows the current page, then the counter advances.
		// Page 3 shows "3" and leaves 4.
		WeShopPersonalCenterView.getPublishCountText(parent.view).setText(WeShopPersonalCenterView.getActivity(parent.view).getResources().getString(2131165581)
                                                        + " " + WeShopPersonalCenterView.getPublishInfo(parent.view).page++);
		WeShopPersonalCenterView.getPublishHintText(parent.view).setText(WeShopPersonalCenterView.getActivity(parent.view).getResources().getString(2131165583));
		// Null data keeps the previous extra.
		if(result.data != null)
		{
			WeShopPersonalCenterView.getPublishInfo(parent.view).extra = result.data;
		}
	}
}
