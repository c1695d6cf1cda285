/*
 * Background half of the region picker. It fetches the top-level city list, then does one of three
 * things: reports the server's failure, opens BaseActivity with the list for picking, or reports
 * that there are no regions. Message display goes through the view's UI handler. The progress
 * dialog shown by RegionPickClickListener is dismissed here on every path.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopReceiverAddressAddView;

final class RegionListFetchTask implements Runnable {
   final RegionPickClickListener listener;

   RegionListFetchTask(RegionPickClickListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      try {
         // Runs off the UI thread. A failed result posts a message, data opens the city list at
         // level 0, and no data posts a view refresh.
         CityListInfo cityListInfo = ApiClient.getCityList(WeShopReceiverAddressAddView.getActivity(this.listener.view), 1);
         if(!cityListInfo.status.success) {
            WeShopReceiverAddressAddView.getUiHandler(this.listener.view).post(new ShowMessageRunnable(this, cityListInfo));
         } else if(cityListInfo.hasChildren) {
            Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.listener.view), BaseActivity.class);
            Bundle bundle = new Bundle();
            // The picker screen gets the whole CityListInfo as a Serializable extra under
            // "cityListInfo", with "level" 0 and an ActionItem of type 200005 under "ActionItem".
            bundle.putSerializable("cityListInfo", cityListInfo);
            bundle.putInt("level", 0);
            intent.putExtras(bundle);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 200005;
            intent.putExtra("ActionItem", actionItem);
            // Request code 60234 is the one CityPickerResultListener tests when the launched screen
            // returns.
            WeShopReceiverAddressAddView.getActivity(this.listener.view).startActivityForResult(intent, 60234);
         } else {
            WeShopReceiverAddressAddView.getUiHandler(this.listener.view).post(new RegionEmptyRunnable(this));
         }

         // The dialog is dismissed after every outcome. The exception path below dismisses it too.
         this.listener.view.progressDialog.dismiss();
      } catch (Exception e) {
         // The dialog is dismissed before the error is posted. The message joins the RequestError
         // string with the exception's message, which turns into the text "null" when the
         // exception has none.
         this.listener.view.progressDialog.dismiss();
         e.printStackTrace();
         WeShopReceiverAddressAddView.getUiHandler(this.listener.view).post(() -> WeShopReceiverAddressAddView.showMessage(this.listener.view, WeShopReceiverAddressAddView.getActivity(this.listener.view), WeShopReceiverAddressAddView.getActivity(this.listener.view).getString(R.string.RequestError) + e.getMessage()));
      }
   }
}
