/*
 * Binds the address management list to the receivers in the view's current list result and reads
 * that list on every call instead of keeping a copy. Each row shows the full address, the receiver
 * name and a default tag, and gets select and edit listeners for its position. Inflated rows keep
 * an AddressItemViewHolder in their tag so they can be reused.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopReceiverAddressMgtView;

public final class AddressListAdapter extends BaseAdapter {
	
	public AddressListAdapter(WeShopReceiverAddressMgtView view, BaseActivity activity){
		this.view = view;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}
	
	final WeShopReceiverAddressMgtView view;
	
	BaseActivity activity;
	private LayoutInflater inflater;
	
	@Override
	public final int getCount()
	{
		return this.view.getListResult(this.view).receivers.size();
	}
	
	@Override
	public final Object getItem(int position)
	{
		return this.view.getListResult(this.view).receivers.get(position);
	}
	
	@Override
	public final long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View itemView = convertView;
		AddressItemViewHolder holder;
		// A null convertView means there is no row to recycle, so a new one is inflated and its
		// holder is stored as the tag for later reuse.
		if (itemView == null)
		{
			itemView = this.inflater.inflate(R.layout.ws_address_item, null);
			holder = new AddressItemViewHolder(this.view);
			holder.selectView = itemView.findViewById(R.id.address_item_select);
			holder.editView = itemView.findViewById(R.id.address_item_edit);
			holder.addressText = itemView.findViewById(R.id.address_item_address);
			holder.nameText = itemView.findViewById(R.id.address_item_name);
			holder.defaultTag = itemView.findViewById(R.id.address_item_default);
			
			itemView.setTag(holder);
		}
		else
		{
			holder = (AddressItemViewHolder)itemView.getTag();
		}
		
		ReceiverAddressInfo info = this.view.getListResult(this.view).receivers.get(position);
		// Both branches are needed because a recycled row may still show the tag from the address
		// it displayed before.
		if (info.isDefault)
			holder.defaultTag.setVisibility(View.VISIBLE);
		else
			holder.defaultTag.setVisibility(View.GONE);
		 
		holder.addressText.setText(info.fullAddress);
		holder.nameText.setText(info.receiverName);
		// New listeners are attached on every bind so that a recycled row points at its current
		// position and not the one it first showed.
		holder.selectView.setOnClickListener(new AddressItemSelectListener(this, position));
		
		holder.editView.setOnClickListener(new AddressItemEditListener(this, position));
		
		return itemView;
	}
}
