package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopOrderSubmitView;

final class QuantityCancelClickListener
	implements View.OnClickListener
{
	private QuantityDialogHolder parent;

	QuantityCancelClickListener(QuantityDialogHolder holder)
	{
		parent = holder;
	}

	@Override
	public final void onClick(View view)
	{
		// Closes the quantity dialog without submitting and leaves the changed flag as it is.
		WeShopOrderSubmitView.getQuantityDialog(parent.view).dismiss();
	}
}
