/*
 * Refreshes the personal center's follow widgets from the shop info stored in the view. It reaches
 * that view through the fetch task's handler.
 */
package unnamed;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopPersonalCenterView;

final class FollowStateUpdateTask implements Runnable {
   private ShopInfoFetchTask task;

   FollowStateUpdateTask(ShopInfoFetchTask task) {
      this.task = task;
   }

   @Override
   public final void run() {
      // Reads the shop info that ShopInfoFetchTask stored before posting this task. Followed shows one
      // label and plays the icon animation; otherwise the label gets "TA" appended.
      if(WeShopPersonalCenterView.getShopInfo(this.task.handler.centerView).followed) {
         // Only the label and animation depend on followed. The count line below runs in both
         // cases and shows the stored count unchanged, unlike the follow result path, which
         // increments it.
         WeShopPersonalCenterView.getFollowButton(this.task.handler.centerView).setText(WeShopPersonalCenterView.getActivity(this.task.handler.centerView).getResources().getString(R.string.Followed));
         WeShopPersonalCenterView.getFollowIcon(this.task.handler.centerView).startAnimation(WeShopPersonalCenterView.getFollowAnimation(this.task.handler.centerView));
      } else {
         // The Follow string gets TA appended directly, with no space between them.
         WeShopPersonalCenterView.getFollowButton(this.task.handler.centerView).setText(WeShopPersonalCenterView.getActivity(this.task.handler.centerView).getResources().getString(R.string.Follow) + "TA");
      }

      // The text is the label, a space, then the follower count.
      WeShopPersonalCenterView.getFollowerCountView(this.task.handler.centerView).setText(WeShopPersonalCenterView.getActivity(this.task.handler.centerView).getResources().getString(R.string.FollowerCount) + " " + WeShopPersonalCenterView.getShopInfo(this.task.handler.centerView).followerCount);
   }
}
