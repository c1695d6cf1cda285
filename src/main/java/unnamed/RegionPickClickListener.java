/*
 * Click handler for the region field of the address form. It shows the view's progress dialog and
 * hands the city-list fetch to a new thread running RegionListFetchTask, which reads this
 * listener's view field.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopReceiverAddressAddView;

public final class RegionPickClickListener implements View.OnClickListener {
   final WeShopReceiverAddressAddView view;

   public RegionPickClickListener(WeShopReceiverAddressAddView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      // The dialog is shown on the UI thread before the fetch thread starts. RegionListFetchTask
      // dismisses it on every path.
      view.progressDialog.show();
      (new Thread(new RegionListFetchTask(this))).start();
   }
}
