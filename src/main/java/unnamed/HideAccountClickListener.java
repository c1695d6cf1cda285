package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.OptionListActivity;
import cn.zhui.client2749879.view.WeShopUserInfoView;

public final class HideAccountClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;

	public HideAccountClickListener(WeShopUserInfoView paramWeShopUserInfoView) {
		this.view = paramWeShopUserInfoView;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(WeShopUserInfoView.getHostActivity(view),
				OptionListActivity.class);
		localIntent.putExtra("isExtends", true);
		localIntent.putExtra("isFromUserInfo", true);
		// Only "1" and "0" set the HideAccount extra. Any other value leaves it out of the intent.
		if (WeShopUserInfoView.getHideAccount(view).equals("1")) {
			localIntent.putExtra("HideAccount", true);
		} else if (WeShopUserInfoView.getHideAccount(view).equals("0")) {
			localIntent.putExtra("HideAccount", false);
		}
		// The result comes back under request code 60234, the same code the other screens here
		// use.
		WeShopUserInfoView.getHostActivity(view).startActivityForResult(localIntent, 60234);
	}
}
