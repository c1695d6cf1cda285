package unnamed;

import android.content.Intent;
import android.view.View;

final class HomeClickListener implements View.OnClickListener {

	private ImageListAdapter adapter;

	HomeClickListener(ImageListAdapter l) {
		adapter = l;
	}

	// 回到主界面
	public final void onClick(View view) {
		Intent v = new Intent(adapter.context,
				cn.zhui.client2749879.main.class);
		// FLAG_ACTIVITY_CLEAR_TOP
		v.setFlags(0x4000000);
		// FLAG_ACTIVITY_SINGLE_TOP
		v.addFlags(0x20000000);
		adapter.context.startActivity(v);
	}
}
