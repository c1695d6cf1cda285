package unnamed;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopPersonalCenterView;

final class FollowOwnerResultRunnable
	implements Runnable
{
	private FollowOwnerRunnable parent;
	private FollowResponse result;
    
	FollowOwnerResultRunnable(FollowOwnerRunnable task, FollowResponse response)
	{
		parent = task;
		result = response;
	}
    
	@Override
	public final void run()
	{
		WeShopPersonalCenterView.getShopInfo(parent.view).followed = true;
		WeShopPersonalCenterView.getFollowerCountView(parent.view).setText(WeShopPersonalCenterView.getActivity(parent.view).getResources().getString(R.string.FollowerCount)
                                                        + " " + ++WeShopPersonalCenterView.getShopInfo(parent.view).followerCount);
		WeShopPersonalCenterView.getFollowButton(parent.view).setText(WeShopPersonalCenterView.getActivity(parent.view).getResources().getString(R.string.Followed));
		// A null relation keeps the previous one.
		if(result.relation != null)
		{
			WeShopPersonalCenterView.getShopInfo(parent.view).relation = result.relation;
		}
	}
}
