/*
 * Home button handler for the image menu that brings up the app's main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class HomeClickListener implements View.OnClickListener {

	private ImageMenuAdapter adapter;

	HomeClickListener(ImageMenuAdapter adapter) {
		this.adapter = adapter;
	}

	// 回到主界面
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.context,
				cn.zhui.client2749879.main.class);
		// CLEAR_TOP with SINGLE_TOP closes screens above an existing main activity and reuses that
		// instance.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(intent);
	}
}
