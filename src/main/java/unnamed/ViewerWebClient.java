/*
 * WebView client for the image viewer that reports load errors as a long toast with the error
 * description.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2749879.ImageViewerActivity;
import cn.zhui.client2749879.R;

public final class ViewerWebClient extends WebViewClient {

	private ImageViewerActivity activity;

	public ViewerWebClient(ImageViewerActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Only shows the error; loading is not stopped or retried.
	 */
	public final void onReceivedError(WebView webview, int errorCode,
			String description, String failingUrl) {
		Toast.makeText(
				activity,
				activity.getString(R.string.ErrorOpeningUrl) + ": "
						+ description, Toast.LENGTH_LONG).show();
	}

	/**
	 * Only calls the base implementation, so page-finished behaves as if not overridden.
	 */
	public final void onPageFinished(WebView webview, String url) {
		super.onPageFinished(webview, url);
	}
}
