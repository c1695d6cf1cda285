/*
 * Touch handler for the image viewer that shows the overlay on any touch. It returns false so the
 * touched view still gets the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2749879.ImageViewerActivity;

public final class ViewerTouchListener implements View.OnTouchListener {

	private ImageViewerActivity activity;

	public ViewerTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		activity.overlay.show();
		return false;
	}
}
