package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.ImageViewDialogActivity;
import cn.zhui.client2749879.ImageViewerActivity;

public final class OpenImageViewerListener implements View.OnClickListener {

	private ImageViewDialogActivity activity;

	public OpenImageViewerListener(ImageViewDialogActivity a) {
		activity = a;
	}

	/**
	 * Passes the source id on to the full viewer.
	 */
	public final void onClick(View view) {
		Intent votex = new Intent(activity, ImageViewerActivity.class);
		votex.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(votex);
		// 关闭当前的窗口
		activity.finish();
	}
}
