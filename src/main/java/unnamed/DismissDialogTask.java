package unnamed;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

/**
 * Closes the progress dialog and leaves the list, paging and empty view unchanged.
 */
final class DismissDialogTask implements Runnable {
   private PersonalCenterLoader holder;

   DismissDialogTask(PersonalCenterLoader loader) {
      this.holder = loader;
   }

   @Override
   public final void run() {
      WeShopPersonalCenterView.getProgressDialog(this.holder.view).dismiss();
   }
}
