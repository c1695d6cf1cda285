package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopOrderSubmitView;

final class QuantityOkClickListener
	implements View.OnClickListener
{
	final QuantityDialogHolder parent;

	QuantityOkClickListener(QuantityDialogHolder holder)
	{
		parent = holder;
	}

	@Override
	public final void onClick(View view)
	{
		WeShopOrderSubmitView.getQuantityDialog(parent.view).dismiss();

		// If the quantity is unchanged or there is no positive address id, the click just closes
		// the dialog. The request runs on a new thread.
		if(WeShopOrderSubmitView.isQuantityChanged(parent.view))
		{
			if(WeShopOrderSubmitView.getAddressId(parent.view) != 0 && WeShopOrderSubmitView.getAddressId(parent.view) > 0)
			{
				(new Thread(new QuantityRepriceRunnable(this))).start();
			}
		}
	}
}
