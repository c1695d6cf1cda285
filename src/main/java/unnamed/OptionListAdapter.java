/*
 * List adapter for the options screen. Each OptionItem row shows its text and a menu icon picked
 * by position. Each row also gets a click listener chosen by its type and a touch listener tied to
 * its position. Row views are reused through an OptionViewHolder kept as the view tag. getItemId
 * returns the item's type rather than its position, so items of the same type share an id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2749879.OptionListActivity;
import cn.zhui.client2749879.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {

	final OptionListActivity activity;

	// 数据源
	ArrayList items = new ArrayList();

	private LayoutInflater inflater;

	public OptionListAdapter(
			OptionListActivity activity,
			Context context,
			ArrayList list) {
		super();
		this.activity = activity;
		items = list;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return ((OptionItem) items.get(position)).type;
	}

	public final View getView(final int position, View view, ViewGroup parent) {
		final OptionItem item = (OptionItem) items.get(position);

		if (item != null) {
			final OptionViewHolder holder;
			// A recycled view without a holder tag is treated like no view, and a fresh row is
			// inflated.
			if (view == null || view.getTag() == null) {
				holder = new OptionViewHolder(this);
				view = inflater.inflate(R.layout.option_item, null);
				holder.text = view
						.findViewById(R.id.option_item_text);
				holder.icon = view
						.findViewById(R.id.option_item_image);

				view.setTag(holder);
			} else {
				holder = (OptionViewHolder) view.getTag();
			}

			// 显示条目文字
			holder.text.setText(item.text);
			// 根据图标样式显示不同的图标
			if (activity.customIcons) {
				switch (position) {
					case 0:
						holder.icon.setImageResource(DisplayUtil.getDrawableId(activity,
								"icon_menu" + position));
						break;
					case 1:
						holder.icon.setImageResource(DisplayUtil.getDrawableId(activity,
								"icon_menu" + (position + 1)));
						break;
					case 2:
						holder.icon.setImageResource(DisplayUtil.getDrawableId(activity,
								"icon_menu" + (position + 1)));
						break;
					case 3:
						holder.icon.setImageResource(DisplayUtil.getDrawableId(activity,
								"icon_menu" + (position + 1)));
						break;
					case 4:
						holder.icon.setImageResource(DisplayUtil.getDrawableId(activity,
								"icon_menu" + (position + 1)));
						break;
					case 5:
						holder.icon.setImageResource(DisplayUtil.getDrawableId(activity,
								"icon_menu" + (position + 1)));
						break;
					default:
						break;
				}
			} else {
				// Without custom icons the name is just the position, so position 3 shows
				// icon_menu3.
				holder.icon.setImageResource(DisplayUtil.getDrawableId(activity,
						"icon_menu" + position));
			}

			// Types 1 to 7 each get a new click listener on every bind; other types get no
			// listener set here.
			switch (item.type) {
				case 1:
					view.setOnClickListener(new ManageAccountPrompt(this));
					break;
				case 2:
					view.setOnClickListener(new OpenSettingsListener(this));
					break;
				case 3:
					view.setOnClickListener(new CheckUpdateListener(this));
					break;
				case 4:
					view.setOnClickListener(new LogoutPrompt(this));
					break;
				case 5:
					view.setOnClickListener(new ShowAboutListener(this));
					break;
				case 6:
					view.setOnClickListener(new ClearCacheListener(this));
					break;
				case 7:
					view.setOnClickListener(new ExitOptionListener(this));
					break;
				default:
					break;
			}

			// A new touch listener carrying the position is set on each bind, since the same view
			// can now show another row.
			view.setOnTouchListener(new OptionTouchListener(this, position));
			activity.optionList.setBackgroundResource(R.drawable.menu_list_item_bg);
		}
		// For a null item the passed view is returned untouched, which may be null.
		return view;
	}
}
