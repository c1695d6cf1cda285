package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopOrderSubmitView;

final class SubmitClickListener
	implements View.OnClickListener
{
	final OrderSubmitContext parent;

	SubmitClickListener(OrderSubmitContext context)
	{
		parent = context;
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
				(new Thread(new SubmitOrderRunnable(this))).start();
			}
		}
	}
}
