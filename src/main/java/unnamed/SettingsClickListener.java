/*
 * Opens OptionListActivity from the user info screen with isExtends and isFromUserInfo set. The
 * view's hide-account setting is passed as the boolean HideAccount when it is "1" or "0".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.OptionListActivity;
import cn.zhui.client2749879.view.WeShopUserInfoView;

public final class SettingsClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;

	public SettingsClickListener(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopUserInfoView.getHostActivity(view),
				OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
		// Only "1" and "0" set the HideAccount extra. Any other value leaves it out of the intent.
		if (WeShopUserInfoView.getHideAccount(view).equals("1")) {
			intent.putExtra("HideAccount", true);
		} else if (WeShopUserInfoView.getHideAccount(view).equals("0")) {
			intent.putExtra("HideAccount", false);
		}
		// The result comes back under request code 60234, the same code the other screens here
		// use.
		WeShopUserInfoView.getHostActivity(view).startActivityForResult(intent, 60234);
	}
}
