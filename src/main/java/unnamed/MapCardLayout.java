package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2749879.MapCardActivity;

public final class MapCardLayout extends LinearLayout
{
public MapCardLayout(MapCardActivity activity, Context context)
{
	super(context);
	inflate(context, 2130903104, this);
	MapCardActivity.setImageView(activity, (ImageView)findViewById(2131296534));
	MapCardActivity.setTitleView(activity, (TextView)findViewById(2131296464));
	MapCardActivity.setDescriptionView(activity, (TextView)findViewById(2131296539));
	MapCardActivity.setAddressView(activity, (TextView)findViewById(2131296537));
	MapCardActivity.setPhoneView(activity, (TextView)findViewById(2131296543));
	MapCardActivity.setPhoneButton(activity, (RelativeLayout)findViewById(2131296541));
	MapCardActivity.startLoading(activity);
	return;
}
}
