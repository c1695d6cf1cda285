/*
 * Worker half of an unfollow: it calls ApiClient.unfollow with the user id of the shop info's
 * owner and posts an UnfollowOwnerResultRunnable to the view's UI handler.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

public final class UnfollowOwnerRunnable implements Runnable {
   /**
    * Package-visible so the result runnable can reach the same view.
    */
   final WeShopPersonalCenterView centerView;

   public UnfollowOwnerRunnable(WeShopPersonalCenterView view) {
      this.centerView = view;
   }

   @Override
   public final void run() {
      // Sends the unfollow request for the shop owner off the UI thread. The UI is updated only
      // when the server reports success.
      try {
         FollowResponse response = ApiClient.unfollow(WeShopPersonalCenterView.getActivity(this.centerView), WeShopPersonalCenterView.getShopInfo(this.centerView).owner.userId);
         if (response.status.success) {
            WeShopPersonalCenterView.getUiHandler(this.centerView).post(new UnfollowOwnerResultRunnable(this, response));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
