package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2749879.ImageViewerActivity;

public final class ViewerTouchFocusListener implements View.OnTouchListener {

	private ImageViewerActivity activity;

	public ViewerTouchFocusListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shows the overlay and takes focus on down or up. Every path returns false.
	 */
	public final boolean onTouch(View view, MotionEvent event) {
		activity.overlay.show();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if (view.hasFocus()) break;
				view.requestFocus();
				return false;

			default:
				return false;
		}
		return false;
	}
}
