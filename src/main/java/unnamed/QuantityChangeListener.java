package unnamed;

import cn.zhui.client2749879.R;
import android.widget.Toast;

import cn.zhui.client2749879.view.WeShopOrderSubmitView;

final class QuantityChangeListener
	implements RangeValueListener
{
	private QuantityDialogHolder holder;

	QuantityChangeListener(QuantityDialogHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public final void onValueChanged(int quantity)
	{
		// The flag is set before the new value is stored, because the comparison needs the old
		// quantity. QuantityOkClickListener submits only while it is set.
		if(quantity != WeShopOrderSubmitView.getQuantity(holder.view))
		{
			WeShopOrderSubmitView.setQuantityChanged(holder.view, true);
		}
		WeShopOrderSubmitView.setQuantity(holder.view, quantity);
		// A quantity above stock is still stored; only a toast warns.
		if(quantity > WeShopOrderSubmitView.getProductInfo(holder.view).stock)
		{
			Toast.makeText(WeShopOrderSubmitView.getActivity(holder.view), WeShopOrderSubmitView.getActivity(holder.view).getString(R.string.order_over_stock), Toast.LENGTH_SHORT).show();
		}
	}
}
