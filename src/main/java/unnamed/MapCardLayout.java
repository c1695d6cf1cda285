package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2749879.MapCardActivity;
import cn.zhui.client2749879.R;

public final class MapCardLayout extends LinearLayout
{
public MapCardLayout(MapCardActivity activity, Context context)
{
	super(context);
	inflate(context, R.layout.map_card, this);
	MapCardActivity.setImageView(activity, (ImageView)findViewById(R.id.map_card_image));
	MapCardActivity.setTitleView(activity, (TextView)findViewById(R.id.map_card_title));
	MapCardActivity.setDescriptionView(activity, (TextView)findViewById(R.id.map_card_description));
	MapCardActivity.setAddressView(activity, (TextView)findViewById(R.id.map_card_address));
	MapCardActivity.setPhoneView(activity, (TextView)findViewById(R.id.map_card_phone));
	MapCardActivity.setPhoneButton(activity, (RelativeLayout)findViewById(R.id.map_card_dial));
	MapCardActivity.showCard(activity);
}
}
