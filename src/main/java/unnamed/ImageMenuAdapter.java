/*
 * Turns a list of ActionItems into rows of the image viewer's menu, inflating a row layout only
 * when the recycled view carries no ImageMenuViewHolder. Each row's icon, label and click listener
 * are chosen from the item's actionType, and the listeners are built with this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2749879.ImageViewerActivity;
import cn.zhui.client2749879.R;

import java.util.ArrayList;

/**
 * Builds the image viewer menu from ActionItems: type 100 goes home and type 105 saves the image.
 */
public final class ImageMenuAdapter extends BaseAdapter {

	final ImageViewerActivity activity;

	private LayoutInflater inflater;

	Context context;

	/**
	 * Raw list: getView casts each element to ActionItem, so any other element throws
	 * ClassCastException.
	 */
	private ArrayList items;

	public ImageMenuAdapter(ImageViewerActivity activity,
			Context context, ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// 待显示条目的数量
	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Ids are positions, so they are not stable across list changes.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(final int position, View v, ViewGroup parent) {

		final ImageMenuViewHolder holder;

		// The instanceof check keeps the cast below safe when a recycled view carries another
		// holder type.
		if (v == null || v.getTag() == null
				|| !(v.getTag() instanceof ImageMenuViewHolder)) {
			holder = new ImageMenuViewHolder(this);
			// Inflated without a parent, so the layout attributes of the row's root are not
			// applied.
			v = inflater.inflate(R.layout.image_browser_index, null);
			holder.icon = v
					.findViewById(R.id.image_browser_icon);
			holder.label = v
					.findViewById(R.id.image_browser_text);
			v.setTag(holder);
		} else {
			holder = (ImageMenuViewHolder) v.getTag();
		}

		ActionItem action = (ActionItem) items.get(position);

		// Other action types leave the recycled view's icon, label and listener as they were.
		switch (action.actionType) {
			case 100:// 返回主界面
				// setBackgroundDrawable puts the icon on the view's background, not its image
				// content.
				holder.icon.setBackgroundDrawable(activity
						.getResources().getDrawable(R.drawable.home));
				holder.label.setText(activity.getResources().getString(
						R.string.Browser_Home));
				// A new listener is made on every bind and replaces any listener left on a
				// recycled row of the same type.
				v.setOnClickListener(new HomeClickListener(this));
				break;
			case 105:
				holder
						.icon
						.setBackgroundDrawable(activity
								.getResources().getDrawable(
										R.drawable.menu_imageviewer_save));
				holder.label.setText(activity.getResources().getString(
						R.string.Browser_DownloadImage));
				v.setOnClickListener(new DownloadClickListener(this));
				break;
		}
		return v;
	}
}
