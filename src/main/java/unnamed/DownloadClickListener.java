/*
 * Download-button click handler that starts a SaveImageTask for the image URL currently held by
 * the adapter's viewer activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.ImageViewerActivity;

final class DownloadClickListener implements View.OnClickListener {

	private ImageMenuAdapter adapter;

	DownloadClickListener(ImageMenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		new SaveImageTask(adapter.activity,
				ImageViewerActivity.getImageUrl(adapter.activity)).execute();
	}
}
