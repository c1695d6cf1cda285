/*
 * Click handler bound by OptionListAdapter to option type 2; it opens LocalSettingsActivity from
 * the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class OpenSettingsListener implements View.OnClickListener {

	// 启动程序设置的按钮，进入程序设置的界面
	private OptionListAdapter adapter;

	OpenSettingsListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity,
				cn.zhui.client2749879.LocalSettingsActivity.class);
		adapter.activity.startActivity(intent);
	}
}
