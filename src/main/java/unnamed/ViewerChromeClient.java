package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2749879.ImageViewerActivity;

public final class ViewerChromeClient extends WebChromeClient {

	private ImageViewerActivity activity;

	public ViewerChromeClient(ImageViewerActivity a) {
		super();
		activity = a;
	}

	/**
	 * WebView reports 0 to 100, so 45 becomes 4500.
	 */
	public final void onProgressChanged(WebView webview, int i) {
		// Activity and WebView progress bars, 10000 = 100%.
		activity.setProgress(i * 100);
	}
}
