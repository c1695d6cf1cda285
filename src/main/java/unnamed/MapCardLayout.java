/*
 * Inflates the map card layout and hands each of its views to MapCardActivity through static
 * setters: image, title, description, address, phone text and dial button. It then calls showCard.
 * The setters run first so code that reads the views back through the matching getters, such as
 * MapCardUpdater, finds them set.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2749879.MapCardActivity;
import cn.zhui.client2749879.R;

public final class MapCardLayout extends LinearLayout
{
public MapCardLayout(MapCardActivity activity, Context context)
{
	super(context);
	inflate(context, R.layout.map_card, this);
	MapCardActivity.setImageView(activity, findViewById(R.id.map_card_image));
	MapCardActivity.setTitleView(activity, findViewById(R.id.map_card_title));
	MapCardActivity.setDescriptionView(activity, findViewById(R.id.map_card_description));
	MapCardActivity.setAddressView(activity, findViewById(R.id.map_card_address));
	MapCardActivity.setPhoneView(activity, findViewById(R.id.map_card_phone));
	MapCardActivity.setPhoneButton(activity, findViewById(R.id.map_card_dial));
	MapCardActivity.showCard(activity);
}
}
