/*
 * Reloads the personal center owner's home page and, on success, stores its shop info on the view
 * and posts a FollowStateUpdateTask to the view's UI handler.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

final class ShopInfoFetchTask implements Runnable {
   final PersonalCenterReturnHandler handler;

   ShopInfoFetchTask(PersonalCenterReturnHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void run() {
      // Runs off the UI thread and asks for page 1 with 20 entries, of which only the shop info is
      // used. On failure the error is logged and nothing changes.
      try {
         HomePage homePage = ApiClient.getPersonalCenter(WeShopPersonalCenterView.getActivity(handler.centerView), WeShopPersonalCenterView.getOwner(handler.centerView).userId, 1, 20);
         if(homePage.status.success) {
            // The shop info is set before the post, so the posted task runs after it is in place.
            WeShopPersonalCenterView.setShopInfo(handler.centerView, homePage.shopInfo);
            WeShopPersonalCenterView.getUiHandler(handler.centerView).post(new FollowStateUpdateTask(this));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
