/*
 * Keeps the views of one order row, stored as the row's tag, so OrderAdapter can rebind a recycled
 * row without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2749879.view.WeShopMyOrderView;

public final class OrderViewHolder {
	TextView countView;
	TextView firstActionView;
	ImageView iconView;
	TextView nameView;
	TextView priceView;
	TextView secondActionView;
	TextView subtitleView;
	TextView titleView;
	
	OrderViewHolder(WeShopMyOrderView view) {
	}
}
