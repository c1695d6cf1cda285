package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;

import cn.zhui.client2749879.HtmlModeActivity;

/**
 * HtmlModeActivity's page parts: gives the page its chrome client, the page and side handle their
 * toolbar listeners and the back button its drag-and-tap listener.
 */
public final class HtmlModeContainer {
	/** What the listeners reach the activity through: this container. */
	final HtmlModeContainer outer = this;
	final HtmlModeActivity activity;

	public HtmlModeContainer(HtmlModeActivity activity, WebChromeClient titleClient, View backButton) {
		this.activity = activity;
		activity.webView.setWebChromeClient(new HtmlChromeClient(this, titleClient));
		activity.webView.setOnTouchListener(new ToolbarTouchListener(this));
		HtmlModeActivity.getSideHandle(activity).setOnTouchListener(new HtmlTouchListener(this));
		backButton.setOnTouchListener(new HtmlModeTouchListener(this));
	}
}
