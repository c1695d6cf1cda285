/*
 * Applies a successful follow to the personal center view, after FollowOwnerRunnable has sent the
 * request and posted this to the view's handler. It marks the stored shop info as followed, raises
 * its follower count and relabels the follow button.
 */
package unnamed;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopPersonalCenterView;

final class FollowOwnerResultRunnable
	implements Runnable
{
	private FollowOwnerRunnable task;
	private FollowResponse result;
    
	FollowOwnerResultRunnable(FollowOwnerRunnable task, FollowResponse response)
	{
		this.task = task;
		result = response;
	}
    
	@Override
	public final void run()
	{
		WeShopPersonalCenterView.getShopInfo(task.view).followed = true;
		// The pre-increment changes the stored count before it is shown. With 41 followers, the
		// count becomes 42 and the text reads the label, a space, then 42.
		WeShopPersonalCenterView.getFollowerCountView(task.view).setText(WeShopPersonalCenterView.getActivity(task.view).getResources().getString(R.string.FollowerCount)
                                                        + " " + ++WeShopPersonalCenterView.getShopInfo(task.view).followerCount);
		WeShopPersonalCenterView.getFollowButton(task.view).setText(WeShopPersonalCenterView.getActivity(task.view).getResources().getString(R.string.Followed));
		// A null relation keeps the previous one.
		if(result.relation != null)
		{
			WeShopPersonalCenterView.getShopInfo(task.view).relation = result.relation;
		}
	}
}
