package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopReceiverAddressAddView;

public final class AddressAddClickListener implements View.OnClickListener {
   final WeShopReceiverAddressAddView view;

   public AddressAddClickListener(WeShopReceiverAddressAddView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      // The dialog is shown on the UI thread before the fetch thread starts. AddressFetchTask
      // dismisses it on every path.
      view.progressDialog.show();
      (new Thread(new AddressFetchTask(this))).start();
   }
}
