package unnamed;

import cn.zhui.client2749879.R;
import android.widget.Toast;

import cn.zhui.client2749879.view.WeShopOrderSubmitView;

final class QuantityChangeListener
	implements PriceListener
{
	private QuantityDialogHolder parent;

	QuantityChangeListener(QuantityDialogHolder holder)
	{
		parent = holder;
	}

	@Override
	public final void onValueChanged(int quantity)
	{
		// The flag is set before the new value is stored, because the comparison needs the old
		// quantity. QuantityOkClickListener submits only while it is set.
		if(quantity != WeShopOrderSubmitView.getQuantity(parent.view))
		{
			WeShopOrderSubmitView.setQuantityChanged(parent.view, true);
		}
		WeShopOrderSubmitView.setQuantity(parent.view, quantity);
		// A quantity above stock is still stored; only a toast warns.
		if(quantity > WeShopOrderSubmitView.getProductInfo(parent.view).stock)
		{
			Toast.makeText(WeShopOrderSubmitView.getActivity(parent.view), WeShopOrderSubmitView.getActivity(parent.view).getString(R.string.order_over_stock), Toast.LENGTH_SHORT).show();
		}
	}
}
