/*
 * Click handler that closes the image viewer by calling finish on its activity; it does nothing
 * else.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.ImageViewerActivity;

public final class CloseViewerListener implements View.OnClickListener {

	private ImageViewerActivity activity;

	public CloseViewerListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
