/*
 * Handles the address screens' result for request code 60234 with result code 10002 or 10003, and
 * fills the order form's receiver section from the returned address. It reveals the receiver
 * fields, hides the no-receiver hint, stores the address id and marks that a receiver exists. It
 * starts ReceiverRepriceRunnable on a new thread only when the city differs from the stored city
 * code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.view.WeShopOrderSubmitView;

public final class ReceiverInfoResultListener
	implements ActivityResultListener
{
    /**
     * Package-visible, and ReceiverRepriceRunnable is handed this listener rather than the view.
     */
    final WeShopOrderSubmitView view;
    
    public ReceiverInfoResultListener(WeShopOrderSubmitView view)
    {
        this.view = view;
    }
    
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if(requestCode == 60234 && (resultCode == 10002 || resultCode == 10003))
        {
			ReceiverAddressInfo addressInfo = (ReceiverAddressInfo)data.getSerializableExtra("ReceiverInfo");
			// A result without the ReceiverInfo extra leaves the form untouched.
			if(addressInfo != null)
            {
				WeShopOrderSubmitView.getReceiverLayout(view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverNameText(view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverPhoneText(view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverAddressText(view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getNoReceiverHint(view).setVisibility(View.GONE);

				WeShopOrderSubmitView.getReceiverNameText(view).setText(addressInfo.receiverName);
				WeShopOrderSubmitView.getReceiverPhoneText(view).setText(addressInfo.phoneNumber);
				WeShopOrderSubmitView.getReceiverAddressText(view).setText(addressInfo.fullAddress);

				// The address id and city code are stored before the thread starts, because
				// ReceiverRepriceRunnable reads them for its request.
				WeShopOrderSubmitView.setAddressId(view, addressInfo.id);
				// After this, the next tap on the address row loads the saved list instead of
				// opening an empty form.
				WeShopOrderSubmitView.getReceiverStatus(view).hasReceiver = true;
                
				// A different city may change the order prices, so fetch them again
				if(WeShopOrderSubmitView.getCityCode(view) != addressInfo.cityId)
                {
					// Stored before the thread starts, so the next result for the same city skips
					// repricing. With code 10 stored, an address in city 20 sets 20 and reprices,
					// and a later address in city 20 does not.
					WeShopOrderSubmitView.setCityCode(view, addressInfo.cityId);
					(new Thread(new ReceiverRepriceRunnable(this))).start();
				}
			}
		}
	}
}
