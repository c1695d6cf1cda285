/*
 * Handles OK in the quantity dialog. It closes the dialog and, when the quantity changed and a
 * positive address id is set, starts a worker thread running QuantityRepriceRunnable, whose
 * response later arrives in QuantityRepriceResultRunnable.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopOrderSubmitView;

final class QuantityOkClickListener
	implements View.OnClickListener
{
	/**
	 * QuantityRepriceRunnable and its result runnable reach the order view through
	 * listener.holder.view.
	 */
	final QuantityDialogHolder holder;

	QuantityOkClickListener(QuantityDialogHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public final void onClick(View view)
	{
		WeShopOrderSubmitView.getQuantityDialog(holder.view).dismiss();

		// If the quantity is unchanged or there is no positive address id, the click just closes
		// the dialog. The request runs on a new thread.
		if(WeShopOrderSubmitView.isQuantityChanged(holder.view))
		{
			if(WeShopOrderSubmitView.getAddressId(holder.view) != 0 && WeShopOrderSubmitView.getAddressId(holder.view) > 0)
			{
				(new Thread(new QuantityRepriceRunnable(this))).start();
			}
		}
	}
}
