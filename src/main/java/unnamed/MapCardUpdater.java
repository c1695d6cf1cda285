/*
 * Fills the map card views from the activity's current card. It loads the card image at the
 * activity's image width and height, then sets the title, description, address and phone texts. It
 * also wires the dial button and uses the card title as the header. It is also the holder
 * DialClickListener uses to reach the activity.
 */
package unnamed;

import cn.zhui.client2749879.MapCardActivity;

public final class MapCardUpdater implements Runnable
{
public MapCardUpdater(MapCardActivity activity) {
	super();
	this.activity=activity;
}

final MapCardActivity activity;

public final void run() {
	// The same width and height from MapCardActivity go both into the image URL built by
	// ApiClient.buildImageUrl and to the loader, so the requested size and the size the loader is
	// told to use agree.
	this.activity.imageLoader.loadImage(this.activity,ApiClient.buildImageUrl(this.activity, MapCardActivity.getCard(this.activity).imageUrl, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity)), MapCardActivity.getImageView(this.activity), this.activity.defaultImage, MapCardActivity.getImageWidth(this.activity), MapCardActivity.getImageHeight(this.activity), null, 0);
	MapCardActivity.getTitleView(this.activity).setText(MapCardActivity.getCard(this.activity).title);
	MapCardActivity.getDescriptionView(this.activity).setText(MapCardActivity.getCard(this.activity).description);
	MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCard(this.activity).address);
	MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCard(this.activity).phone);
	MapCardActivity.getPhoneButton(this.activity).setOnClickListener(new DialClickListener(this));
	this.activity.setHeaderTitle(MapCardActivity.getCard(this.activity).title, null);
}
}
