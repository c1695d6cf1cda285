/*
 * Validates the address form when save is pressed and, if every check passes, copies the fields
 * into the view's receiver info and starts AddressSubmitTask on a new thread. The checks run in
 * the order region, street address, name, mobile number, post code, and the first failure shows a
 * short toast and stops.
 */
package unnamed;

import cn.zhui.client2749879.R;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client2749879.view.WeShopReceiverAddressAddView;

public final class AddressSaveClickListener implements View.OnClickListener
  {

	  final WeShopReceiverAddressAddView view;

	  public AddressSaveClickListener(WeShopReceiverAddressAddView view)
	  {
		  this.view = view;
	  }
	  
	  @Override
	  public final void onClick(View v)
	  {
	  // An id of 0 marks a province, city or district that has not been chosen, so all three must
	  // be set before anything else is checked.
	  if (this.view.getReceiverInfo(this.view).provinceId == 0 || this.view.getReceiverInfo(this.view).cityId == 0 || this.view.getReceiverInfo(this.view).districtId == 0)
	  {
		  Toast.makeText(this.view.getActivity(this.view), R.string.address_need_region, Toast.LENGTH_SHORT).show();
		  return;
	  }
	  if (this.view.getAddressEdit(this.view).getText().length() == 0)
	  {
	  	Toast.makeText(this.view.getActivity(this.view), R.string.address_need_street, Toast.LENGTH_SHORT).show();
	  	return;
	  }
	  // Each field is written into the receiver info as soon as its check passes, so a later
	  // failure leaves the earlier fields already updated.
	  this.view.getReceiverInfo(this.view).address = this.view.getAddressEdit(this.view).getText().toString();
	  if (this.view.getNameEdit(this.view).getText().length() == 0)
	  {
	  	Toast.makeText(this.view.getActivity(this.view), R.string.address_need_name, Toast.LENGTH_SHORT).show();
	  	return;
	  }
	  this.view.getReceiverInfo(this.view).receiverName = this.view.getNameEdit(this.view).getText().toString();
	  if (this.view.getMobileEdit(this.view).getText().length() == 0)
	  {
	  	Toast.makeText(this.view.getActivity(this.view), R.string.address_need_mobile, Toast.LENGTH_SHORT).show();
	  	return;
	  }
	  this.view.getReceiverInfo(this.view).mobileNumber = this.view.getMobileEdit(this.view).getText().toString();
	  if (this.view.getPostCodeEdit(this.view).getText().length() == 0)
	  {
	  	Toast.makeText(this.view.getActivity(this.view), R.string.address_need_postcode, Toast.LENGTH_SHORT).show();
	  	return;
	  }
	  this.view.getReceiverInfo(this.view).postCode = this.view.getPostCodeEdit(this.view).getText().toString();
	  // The parts are joined with single spaces as province, city, district, address, which is the
	  // order AddressDetailActivityResultListener splits back into four parts.
	  this.view.getReceiverInfo(this.view).fullAddress = (this.view.getProvinceText(this.view).getText() + " " + this.view.getCityText(this.view).getText() + " " + this.view.getDistrictText(this.view).getText() + " " + this.view.getReceiverInfo(this.view).address);
	  this.view.getReceiverInfo(this.view).isDefault = this.view.isDefaultChecked(this.view);
	  // The dialog stays up while the request runs; AddressSubmitTask dismisses it when it
	  // finishes or throws.
	  this.view.progressDialog.show();
	  new Thread(new AddressSubmitTask(this)).start();
	}

}
