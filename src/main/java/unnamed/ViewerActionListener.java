/*
 * Click handler in the image viewer that calls toggle on its overlay and does nothing else.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.ImageViewerActivity;

public final class ViewerActionListener implements View.OnClickListener {

	private ImageViewerActivity activity;

	public ViewerActionListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.overlay.toggle();
	}
}
