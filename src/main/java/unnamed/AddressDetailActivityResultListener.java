/*
 * Fills the address detail screen with the edited address when the edit screen returns request
 * 60234 with result 10001, which is the pair AddressSubmitTask sets after a successful modify.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2749879.view.WeShopReceiverAddressDetailView;

public final class AddressDetailActivityResultListener implements ActivityResultListener
{

	public AddressDetailActivityResultListener(WeShopReceiverAddressDetailView view){
		this.view = view;
	}
	
	private WeShopReceiverAddressDetailView view;
	
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data){
		if ((requestCode == 60234) && (resultCode == 10001)) {
          ReceiverAddressInfo info = (ReceiverAddressInfo)data.getSerializableExtra("ReceiverInfo");
          view.setReceiverInfo(view, info);
          // 省 市 区 详细地址；详细地址本身可含空格
          String[] addressParts = info.fullAddress.split(" ", 4);
          view.getProvinceText(view).setText(addressParts[0]);
          view.getCityText(view).setText(addressParts[1]);
          view.getDistrictText(view).setText(addressParts[2]);
          view.getAddressText(view).setText(addressParts[3]);
          view.getNameText(view).setText(info.receiverName);
          view.getMobileText(view).setText(info.mobileNumber);
          view.getPostCodeText(view).setText(info.postCode);
		}	
	}
	
  }
