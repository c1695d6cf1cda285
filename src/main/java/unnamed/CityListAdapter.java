/*
 * Binds a list of CityItem objects to city picker rows and gives every row its own touch and click
 * listeners. Row backgrounds depend on the view's current level: the first rows, one per level,
 * use the nav colour (at level 2 the second of them uses a half-transparent version), and every
 * other row uses the item colour.
 */
package unnamed;

import cn.zhui.client2749879.R;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2749879.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
	


	public CityListAdapter(WeShopSelectCityView view, Context context, ArrayList items){
		this.view = view;
		this.items = items;
		this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}
	
	final WeShopSelectCityView view;
	
	
	/**
	 * The constructor replaces this empty list with the one passed in, so the adapter works on the
	 * caller's list and not on a copy.
	 */
	public ArrayList items = new ArrayList();
	
	private LayoutInflater inflater;

	@Override
	public final int getCount() {	
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {

		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		CityItem cityItem = (CityItem)items.get(position);
		View convView = convertView;
		// A null entry skips all binding and returns convertView as it came.
		if (cityItem != null)
		{
			CityViewHolder holder;
			// A recycled row is reused only when its tag is a CityViewHolder; any other row is
			// replaced by a newly inflated one.
			if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof CityViewHolder)))
			{
				convView = this.inflater.inflate(R.layout.ws_city_item, null);
				holder = new CityViewHolder(this, (byte)0);
				holder.nameText = ((TextView)convView.findViewById(R.id.city_item_name));   
			    convView.setTag(holder);
			}
			else
			{
				holder = (CityViewHolder)convertView.getTag();
			}
			  
			if (!cityItem.name.equals("")) 
			{
				holder.nameText.setText(cityItem.name);
			}
			else
			{
				holder.nameText.setText("");
			}
			// Both listeners are rebuilt on every bind because they hold the position, which
			// changes when a row is recycled.
			convView.setOnTouchListener(new CityItemTouchListener(this, position));
	        
			 // These branches must stay in step with CityItemTouchListener, which restores the
			 // same colours after a press.
			 switch (this.view.getLevel(this.view))
			   {
			   case 1:
			     if (position == 0) {
			       convView.setBackgroundResource(R.color.city_nav_background);
			     } else {
			       convView.setBackgroundResource(R.color.city_item_background);
			     }
			     break;
			   case 2:
			     if (position == 0) {
			       convView.setBackgroundResource(R.color.city_nav_background);
			     }
			     else if (position == 1)
			     {
			       convView.setBackgroundColor(Color.parseColor(this.view.getActivity(this.view).getString(R.color.city_nav_background).replace("#ff", "#7f")));
			     }
			     else
			     {
			       convView.setBackgroundResource(R.color.city_item_background);
			     }
			     break;
			   default:
			     convView.setBackgroundResource(R.color.city_item_background);
			   }
			   convView.setOnClickListener(new CityItemClickListener(this, position));
			 }
			   return convView;
	}

}
