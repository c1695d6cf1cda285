/*
 * Adapts a list of OrderGroup objects to rows of the order list. createItemView inflates a row or
 * reuses one through an OrderViewHolder stored as the view tag, then fills it from the group and
 * its first item. It shows up to two action labels, each with its own click listener, and gives
 * the whole row an OrderItemClickListener. The count and item methods read the items field
 * directly, and OrderListUpdater replaces that field when more pages arrive.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderAdapter extends ItemViewAdapter {
	final WeShopMyOrderView view;
	BaseActivity activity;
	ArrayList items;
	private LayoutInflater inflater;

	public OrderAdapter(WeShopMyOrderView view, BaseActivity activity, AdapterConfig adapterConfig, ArrayList items) {
		super(activity, adapterConfig, items);
		// This empty list is replaced at the end of the constructor by the caller's list, and the
		// adapter then holds that same list object.
		this.items = new ArrayList();
		this.view = view;
		this.activity = activity;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View createItemView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder viewHolder;
		OrderGroup orderGroup = (OrderGroup) items.get(position);
		// Groups that are null, have an id of 0 or less, or have no items are not bound; the given
		// convertView, possibly null, is returned as is.
		if ((orderGroup != null) && (orderGroup.id > 0) && (orderGroup.items != null) && (orderGroup.items.size() > 0)) {
			if ((convertView == null) || (convertView.getTag() == null)) {
				viewHolder = new OrderViewHolder(this.view);
				convertView = this.inflater.inflate(R.layout.wsorderlistitemview, null);
				viewHolder.titleView = ((TextView) convertView.findViewById(R.id.order_shop_title));
				viewHolder.iconView = ((ImageView) convertView.findViewById(R.id.order_list_view_image));
				viewHolder.subtitleView = ((TextView) convertView.findViewById(R.id.order_shop_subtitle));
				viewHolder.nameView = ((TextView) convertView.findViewById(R.id.order_prod_name));
				viewHolder.priceView = ((TextView) convertView.findViewById(R.id.order_prod_realPrice));
				viewHolder.countView = ((TextView) convertView.findViewById(R.id.order_prod_counter));
				viewHolder.firstActionView = ((TextView) convertView.findViewById(R.id.order_cancelLable));
				viewHolder.secondActionView = ((TextView) convertView.findViewById(R.id.order_sureLable));
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (OrderViewHolder) convertView.getTag();
			}
			viewHolder.titleView.setText(orderGroup.title);
			// Only the first item of a group supplies the image and product name shown.
			String imageUrl = ApiClient.buildImageUrl(activity, orderGroup.items.get(0).imageUrl, 0,
					0);

			this.activity.imageLoader.loadImage(activity, imageUrl, viewHolder.iconView, 0, 0,
					null, 0);
			viewHolder.subtitleView.setText(orderGroup.subtitle);
			viewHolder.nameView.setText(orderGroup.items.get(0).name);
			viewHolder.priceView.setText(orderGroup.totalPrice.format());
			// The # placeholder in the count string is replaced by the number of items, so 3 items
			// turn # into 3.
			viewHolder.countView.setText(activity.getString(R.string.count_of_items)
					.replace("#", String.valueOf(orderGroup.items.size())));

			// Visibility is set on both branches because a recycled row may still show a label
			// from an earlier group.
			if ((orderGroup.actions != null) && (orderGroup.actions.size() > 0)) {
				viewHolder.firstActionView.setVisibility(View.VISIBLE);
				viewHolder.firstActionView.setText(orderGroup.actions.get(0).title);
				viewHolder.firstActionView.setOnClickListener(new FirstActionClickListener(this, orderGroup));
			} else {
				viewHolder.firstActionView.setVisibility(View.GONE);
			}
			// The second label needs at least two actions, since ConfirmOrderListener later reads
			// actions.get(1) of the same group.
			if ((orderGroup.actions != null) && (orderGroup.actions.size() >= 2)) {
				viewHolder.secondActionView.setVisibility(View.VISIBLE);
				viewHolder.secondActionView.setText(orderGroup.actions.get(1).title);
				viewHolder.secondActionView.setOnClickListener(new SecondActionClickListener(this, orderGroup));
			} else {
				viewHolder.secondActionView.setVisibility(View.GONE);
			}
			convertView.setOnClickListener(new OrderItemClickListener(this, orderGroup));
		}
		return convertView;
	}

}
