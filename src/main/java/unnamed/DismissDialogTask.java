/*
 * Closes the progress dialog of the view held by the given loader when run, for callers that need
 * a Runnable.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

final class DismissDialogTask implements Runnable {
   private PersonalCenterLoader loader;

   DismissDialogTask(PersonalCenterLoader loader) {
      this.loader = loader;
   }

   @Override
   public final void run() {
      WeShopPersonalCenterView.getProgressDialog(this.loader.view).dismiss();
   }
}
