/*
 * Turns a list of ItemGroup entries into image tiles with optional titles. The constructor fixes
 * one tile width and height for all rows, based on the page's content width, the style's column
 * count and its shape code. getView reuses row views through a ViewHolder tag and loads each
 * picture at that size through the page's image loader. The display mode decides whether titles
 * are shown.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2749879.component.ModulePageLayout;

import java.util.ArrayList;
import cn.zhui.client2749879.R;

public final class ModuleAdapter extends BaseAdapter {

	public ModuleAdapter(ModulePageLayout layout, Context context,
			ArrayList groups, int displayMode, ItemStyle itemStyle) {
		super();
		this.pageLayout = layout;
		this.displayMode = 0;
		this.context = context;
		this.items = groups;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemStyle = itemStyle;
		// With no column count set, each tile takes the full content width; with 720 pixels and 3
		// columns, each tile is 240 wide.
		if (this.itemStyle.columnCount > 0) {
			this.itemWidth = (ModulePageLayout.getContentWidth(layout) / this.itemStyle.columnCount);
		} else {
			this.itemWidth = ModulePageLayout.getContentWidth(layout);
		}
		// Each shape code maps to a fixed width-to-height ratio, and unknown codes fall back to
		// 4:3.
		switch (this.itemStyle.shape) {
		case 0:
		case 5:
			// Shapes 0 and 5 use the golden ratio: 240 wide gives 1000*240/1618 = 148 high.
			this.itemHeight = (1000 * this.itemWidth / 1618);
			break;
		case 1:
			this.itemHeight = this.itemWidth;
			break;
		case 2:
			this.itemHeight = (3 * this.itemWidth / 4);
			break;
		case 3:
			this.itemHeight = (this.itemWidth / 2);
			break;
		case 4:
			this.itemHeight = (9 * this.itemWidth / 16);
			break;
		case 6:
			this.itemHeight = (this.itemWidth / 6);
			break;
		case 7:
			this.itemHeight = (this.itemWidth / 3);
			break;
		default:
			this.itemHeight = (3 * this.itemWidth / 4);
		}
		this.displayMode = displayMode;
	}

	private Context context;
	private ItemStyle itemStyle;
	private int itemWidth;
	private ArrayList items;
	private LayoutInflater inflater;
	private ModulePageLayout pageLayout;
	private int displayMode;
	private int itemHeight;


	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final int getItemWidth() {
		return this.itemWidth;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		String imgUrl = "";
		ItemGroup item = (ItemGroup) this.items.get(position);
		// A new row has its image size and title visibility set once, based on the display mode. A
		// recycled row keeps those settings and gets its holder back from the tag.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = this.inflater.inflate(R.layout.module_item, null);
			holder.image = ((ImageView) convertView.findViewById(R.id.item_image));
			holder.image.getLayoutParams().width = this.itemWidth;
			holder.image.getLayoutParams().height = this.itemHeight;
			holder.title = ((TextView) convertView.findViewById(R.id.item_title));

			// Modes 0, 1 and 3 show the title unless the style hides titles. Mode 2 always hides
			// it, and other modes leave the layout's default.
			switch (this.displayMode) {
			default:
				break;
			case 0:
			case 1:
			case 3:
				if (!this.itemStyle.hideTitle) {
					holder.title.setVisibility(View.VISIBLE);
					holder.title.getLayoutParams().width = this.itemWidth;
					break;
				}
				holder.title.setVisibility(View.GONE);
				break;
			case 2:
				holder.title.setVisibility(View.GONE);
			}
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// For source type 2 with no image of its own, the target's thumbnail URL is used, or the
		// target URL when there is no thumbnail. An empty thumbnail URL leaves imgUrl empty rather
		// than falling back to the target URL.
		if ((item.source.type == 2)
				&& (item.source.target != null)
				&& (item.image.equals(""))) {
			if (item.source.target.thumb != null) {
				if (!item.source.target.thumb.url.equals("")) {
					imgUrl = item.source.target.thumb.url;
				}
			} else if (!item.source.target.url.equals("")) {
				imgUrl = item.source.target.url;
			}
		} else {
			imgUrl = item.image;
		}
		
		// An empty URL skips loading and clears a recycled row's picture.
		if (!imgUrl.equals("")) {
			ModulePageLayout.getImageLoader(this.pageLayout).loadImage(this.context,
					ApiClient.buildImageUrl(this.context, imgUrl, this.itemWidth, this.itemHeight),
					holder.image, ModulePageLayout.getPlaceholder(this.pageLayout), this.itemWidth, this.itemHeight, null, 0);
		} else {
			holder.image.setTag(null);
			holder.image.setImageDrawable(null);
		}
		
		//标题
		if (this.displayMode <= 1 && (!this.itemStyle.hideTitle)) {
			if (!item.title.equals("")) {
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(Html.fromHtml(item.title));
			} else {
				holder.title.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
