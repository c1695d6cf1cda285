/*
 * Chrome client for the image viewer that forwards page load progress to the activity's progress
 * bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2749879.ImageViewerActivity;

public final class ViewerChromeClient extends WebChromeClient {

	private ImageViewerActivity activity;

	public ViewerChromeClient(ImageViewerActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * WebView reports 0 to 100, so multiplying by 100 maps 50 to 5000, half of the activity's
	 * range.
	 */
	public final void onProgressChanged(WebView webview, int newProgress) {
		// Activity and WebView progress bars, 10000 = 100%.
		activity.setProgress(newProgress * 100);
	}
}
