/*
 * UI-thread half of an unfollow: it updates the stored shop info and the follower count and follow
 * button of the personal center view, using the worker's response.
 */
package unnamed;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopPersonalCenterView;

final class UnfollowOwnerResultRunnable implements Runnable {
   private UnfollowOwnerRunnable task;
   private FollowResponse result;

   UnfollowOwnerResultRunnable(UnfollowOwnerRunnable task, FollowResponse response) {
      this.task = task;
      this.result = response;
   }

   @Override
   public final void run() {
      // Marks the shop as not followed and resets the button label to the unfollowed text.
      WeShopPersonalCenterView.getShopInfo(this.task.centerView).followed = false;
      // The pre-decrement changes the stored count first, so the label shows the new value, e.g.
      // 12 becomes the FollowerCount text, a space and 11.
      WeShopPersonalCenterView.getFollowerCountView(this.task.centerView).setText(WeShopPersonalCenterView.getActivity(this.task.centerView).getResources().getString(R.string.FollowerCount) + " " + --WeShopPersonalCenterView.getShopInfo(this.task.centerView).followerCount);
      WeShopPersonalCenterView.getFollowButton(this.task.centerView).setText(WeShopPersonalCenterView.getActivity(this.task.centerView).getResources().getString(R.string.Follow) + "TA");
      // A response without a relation keeps the previously stored relation.
      if(this.result.relation != null) {
         WeShopPersonalCenterView.getShopInfo(this.task.centerView).relation = this.result.relation;
      }

   }
}
