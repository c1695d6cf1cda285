/*
 * Supplies the share-option rows to a list: each row is inflated from sharelistitem and shows one
 * ShareItem's icon and text. Rows are recycled through a ShareViewHolder stored as the view's tag,
 * so the view lookups run only when a new row is created.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.ShareActivity;

import java.util.List;

public final class ShareAdapter extends BaseAdapter
{
	private ShareActivity activity;
	private Context context;
	private LayoutInflater inflater;
	private List items;
	
	public ShareAdapter(ShareActivity activity, Context context, List items)
	{
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
	}
	
	@Override
	public final int getCount() 
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) 
	{ 
		return this.items.get(position);
	}
	
	@Override
	public final long getItemId(int position) 
	{
		// The position doubles as the ID, so an ID stays tied to an item only while the list order
		// is unchanged.
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) 
	{
		ShareViewHolder holder;
		
		if (convertView == null) 
		{
			holder = new ShareViewHolder(this.activity);
			convertView = this.inflater.inflate(R.layout.sharelistitem, null);
			holder.icon = convertView.findViewById(R.id.ItemImage);
			holder.label = convertView.findViewById(R.id.ItemText);
			convertView.setTag(holder);
		} 
		//如果setTag有值，就取出这个holder
		else 
		{
			holder = (ShareViewHolder)convertView.getTag();
		}
	
		// Icon and text are set on every call, because a recycled row still shows the previous
		// item's content.
		holder.icon.setImageResource(((ShareItem)this.items.get(position)).iconRes);
		holder.label.setText(((ShareItem)this.items.get(position)).text);

		return convertView;
	}
}
