/*
 * Receives the region picker's result for the receiver address form. It copies each picked
 * region's name into the matching text field and its id into the form's receiver info. Only
 * request code 60234 with result code 10000 is handled, and any other result leaves the form as it
 * was.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2749879.view.WeShopReceiverAddressAddView;

public final class CityPickerResultListener
    implements ActivityResultListener
{
	private WeShopReceiverAddressAddView view;

	public CityPickerResultListener(WeShopReceiverAddressAddView view)
	{
		this.view = view;
	}
    
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Both codes must match. A cancelled picker returns a different result code and falls
		// through without touching the form.
		if(requestCode == 60234)
        {
			if(resultCode == 10000)
            {	
				// Picked entries are province, city and district in that order
				WeShopReceiverAddressAddView.setSelectedCities(view, data.getParcelableArrayListExtra("preCity"));
				// A missing or empty list changes nothing beyond storing it. Each deeper level is
				// filled only if present, so a two-entry list sets province and city and leaves
				// the district field and its id as they were.
				if(WeShopReceiverAddressAddView.getSelectedCities(view) != null && WeShopReceiverAddressAddView.getSelectedCities(view).size() > 0)
				{
					WeShopReceiverAddressAddView.getProvinceText(view).setText(WeShopReceiverAddressAddView.getSelectedCities(view).get(0).name);
					WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId = WeShopReceiverAddressAddView.getSelectedCities(view).get(0).id;
					if(WeShopReceiverAddressAddView.getSelectedCities(view).size() > 1)
					{
						WeShopReceiverAddressAddView.getCityText(view).setText(WeShopReceiverAddressAddView.getSelectedCities(view).get(1).name);
						WeShopReceiverAddressAddView.getReceiverInfo(view).cityId = WeShopReceiverAddressAddView.getSelectedCities(view).get(1).id;
						if(WeShopReceiverAddressAddView.getSelectedCities(view).size() > 2)
						{
							WeShopReceiverAddressAddView.getDistrictText(view).setText(WeShopReceiverAddressAddView.getSelectedCities(view).get(2).name);
							WeShopReceiverAddressAddView.getReceiverInfo(view).districtId = WeShopReceiverAddressAddView.getSelectedCities(view).get(2).id;
						}
					}
				}
			}
		}
	}
}
