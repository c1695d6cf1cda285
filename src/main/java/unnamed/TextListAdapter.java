/*
 * Turns ItemGroup entries into text rows with an optional icon, title and subtitle, coloured from
 * the item style. The constructor picks the icon width from the style's icon size. getView reuses
 * rows through a TextListHolder tag and hides any part whose value is empty.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.component.ModulePageLayout;

import java.util.ArrayList;

public final class TextListAdapter  extends BaseAdapter{

	public TextListAdapter(ModulePageLayout layout, Context context,
			ArrayList items, ItemStyle itemStyle) {
		super();
		this.pageLayout = layout;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemStyle = itemStyle;

		// Icon sizes 1, 2 and 3 map to 32, 64 and 96 dp, converted to pixels; any other value also
		// gets 96 dp.
		switch (this.itemStyle.iconSize) {
		case 1://小图片
			this.itemWidth = DisplayUtil.dipToPx(this.context, 32.0F);
			return;
		case 2://中等
			this.itemWidth = DisplayUtil.dipToPx(this.context, 64.0F);
			return;
		case 3://大
			this.itemWidth = DisplayUtil.dipToPx(this.context, 96.0F);
			return;
		default:
			this.itemWidth = DisplayUtil.dipToPx(this.context, 96.0F);
			break;
		}
		return;
	}

	private Context context;
	private ItemStyle itemStyle;
	private int itemWidth;
	private ArrayList items;
	private LayoutInflater inflater;
	private ModulePageLayout pageLayout;

	@Override
	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}
	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ItemGroup item = (ItemGroup) this.items.get(position);
		TextListHolder holder;
		// A recycled view with no holder tag is treated as new and inflated again, so the cast
		// below always finds a holder.
		if ((convertView == null) || (convertView.getTag() == null)) {
			holder = new TextListHolder(this);
			convertView = inflater.inflate(R.layout.template_view_item_text_list,
					null);
			holder.title = ((TextView) convertView.findViewById(R.id.lblTitle));
			holder.subtitle = ((TextView) convertView.findViewById(R.id.lblSubtitle));
			holder.image = ((ImageView) convertView.findViewById(R.id.imgIcon));

			convertView.setTag(holder);
		}else {
			holder = (TextListHolder) convertView.getTag();
		}
		
		//图像赋值
		if (!item.image.equals("")) {
			holder.image.setVisibility(View.VISIBLE);
			// Only the icon width sizes the request; the height is passed to the loader as 0.
			ModulePageLayout.getImageLoader(this.pageLayout).loadImage(
					context,
					ApiClient.buildImageUrl(context, item.image, itemWidth),
					holder.image, ModulePageLayout.getPlaceholder(this.pageLayout), itemWidth,
					0, null, 0);
		}else {
			holder.image.setVisibility(View.GONE);
		}
		
		//标题
		if (item.title == null || item.title.equals("")) {
			holder.title.setVisibility(View.GONE);
		}else{
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(item.title);
			holder.title.setTextColor(this.itemStyle.titleColor);
		}
		
		//副标题
		if (item.subtitle == null || item.subtitle.equals("")) {
			holder.subtitle.setVisibility(View.GONE);
		}else{
			holder.subtitle.setVisibility(View.VISIBLE);
			holder.subtitle.setText(item.subtitle);
			holder.subtitle.setTextColor(this.itemStyle.subtitleColor);
		}
		
		return convertView;
	}

}
