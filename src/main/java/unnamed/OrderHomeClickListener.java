/*
 * A click listener on the my-orders screen that starts the main activity from the activity hosting
 * the order view, so the user lands on the existing main screen rather than a new copy.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.main;
import cn.zhui.client2749879.view.WeShopMyOrderView;

/**
 * Brings the user back to the main activity when the my-orders home button is clicked.
 */
public final class OrderHomeClickListener implements View.OnClickListener {
	private WeShopMyOrderView orderView;
	
	public OrderHomeClickListener(WeShopMyOrderView view) {
		orderView = view;
	}
	@Override
	public final void onClick(View view) {
		// The hosting activity is looked up through the view at click time, both to build the
		// intent and to start it.
		Intent intent = new Intent(WeShopMyOrderView.getActivity(orderView), main.class);
   	 	// setFlags replaces all flags, so it must come before addFlags; together they reuse the
   	 	// existing main instance.
   	 	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
   	 	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
   	 	WeShopMyOrderView.getActivity(orderView).startActivity(intent); 
	}
}
