/*
 * Click handler for the quantity dialog's cancel button; it reaches the dialog only through the
 * holder's WeShopOrderSubmitView.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopOrderSubmitView;

final class QuantityCancelClickListener
	implements View.OnClickListener
{
	private QuantityDialogHolder holder;

	QuantityCancelClickListener(QuantityDialogHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public final void onClick(View view)
	{
		// Closes the quantity dialog without submitting and leaves the changed flag as it is.
		WeShopOrderSubmitView.getQuantityDialog(holder.view).dismiss();
	}
}
