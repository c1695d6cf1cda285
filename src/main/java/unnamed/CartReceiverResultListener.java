/*
 * Applies the receiver picked in the address screens. It shows the name and address lines, stores
 * the receiver's id on the view and in the cart info, and recalculates shipping on a background
 * thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopOrderCartView;

/**
 * Applies the receiver chosen in the address screens and recalculates shipping when the receiver
 * changes.
 */
public final class CartReceiverResultListener implements ActivityResultListener {
	/**
	 * Package-private, so code in this package holding the listener can reach the view and the
	 * adapter.
	 */
	final WeShopOrderCartView cartView;
	final OrderCartShopAdapter adapter;

	public CartReceiverResultListener(WeShopOrderCartView view, OrderCartShopAdapter adapter) {
		cartView = view;
		this.adapter = adapter;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request or result code, including a cancelled pick, is ignored.
		if ((requestCode == 60234)
				&& ((resultCode == 10002) || (resultCode == 10003))) {
			// data must be non-null for these result codes; a missing extra leaves the view
			// unchanged.
			ReceiverAddressInfo info = (ReceiverAddressInfo) data.getSerializableExtra("ReceiverInfo");
			if (info != null) {
				WeShopOrderCartView.getReceiverNameView(this.cartView).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getReceiverAddressView(this.cartView).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getNoReceiverView(this.cartView).setVisibility(View.GONE);
				String label = WeShopOrderCartView.getActivity(this.cartView).getResources().getString(R.string.current_address_who);
				// Mobile is preferred over phone, and both must be non-null. When both are empty,
				// the name line keeps its previous text.
				if (!info.mobileNumber.equals("")) {
					WeShopOrderCartView.getReceiverNameView(this.cartView).setText(label
							+ " "
							+ info.receiverName
							+ "  "
							+ info.mobileNumber);
				} else if (!info.phoneNumber.equals("")) {
					WeShopOrderCartView.getReceiverNameView(this.cartView).setText(label
							+ " "
							+ info.receiverName
							+ "  "
							+ info.phoneNumber);
				}
				WeShopOrderCartView.getReceiverAddressView(this.cartView).setText(info.fullAddress);
				WeShopOrderCartView.setReceiverId(this.cartView,
						info.id);
				WeShopOrderCartView.getCartInfo(this.cartView).setReceiver(info);
				// The fee receiver id is updated before the thread starts, so choosing the same
				// receiver again sends no second request.
				if (WeShopOrderCartView.getFeeReceiverId(this.cartView) != info.id) {
					WeShopOrderCartView.setFeeReceiverId(this.cartView,
							info.id);
					// ShippingFeeTask is given this listener and the receiver, and runs off the
					// main thread.
					new Thread(new ShippingFeeTask(this, info)).start();
				}
			}
		}
	}
}
