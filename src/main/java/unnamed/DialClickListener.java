/*
 * Opens the system dialer with the current card's phone number. The number is prefixed with "tel:"
 * and sent as an ACTION_DIAL intent started from the activity held by the MapCardUpdater.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2749879.MapCardActivity;

final class DialClickListener implements View.OnClickListener
{
DialClickListener(MapCardUpdater updater)
{
	super();
	this.updater=updater;
}
private MapCardUpdater updater;

@Override
public final void onClick(View view){
	Uri uri=Uri.parse("tel:"+MapCardActivity.getCard(this.updater.activity).phone);
	Intent intent=new Intent(Intent.ACTION_DIAL,uri);
	updater.activity.startActivity(intent);	
}

}
