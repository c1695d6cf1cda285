/*
 * Click handler in the image dialog that opens the full image viewer with the same SourceID extra
 * and then finishes the dialog, so the dialog is replaced rather than left underneath.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.ImageViewDialogActivity;
import cn.zhui.client2749879.ImageViewerActivity;

public final class OpenImageViewerListener implements View.OnClickListener {

	private ImageViewDialogActivity activity;

	public OpenImageViewerListener(ImageViewDialogActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(intent);
		// 关闭当前的窗口
		activity.finish();
	}
}
