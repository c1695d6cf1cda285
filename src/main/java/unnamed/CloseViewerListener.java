package unnamed;

import android.view.View;

import cn.zhui.client2749879.ImageViewerActivity;

public final class CloseViewerListener implements View.OnClickListener {

	private ImageViewerActivity activity;

	public CloseViewerListener(ImageViewerActivity i) {
		activity = i;
	}

	/**
	 * Closes the image viewer.
	 */
	public final void onClick(View view) {
		activity.finish();
	}
}
