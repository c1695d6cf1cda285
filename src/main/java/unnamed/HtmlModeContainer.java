/*
 * Wires HtmlModeActivity's touch and chrome handling in the constructor. Every listener receives
 * this container and reaches the activity through its field.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;

import cn.zhui.client2749879.HtmlModeActivity;

/**
 * HtmlModeActivity's page parts: gives the page its chrome client, the page and side handle their
 * toolbar listeners and the back button its drag-and-tap listener.
 */
public final class HtmlModeContainer {
	final HtmlModeActivity activity;

	public HtmlModeContainer(HtmlModeActivity activity, WebChromeClient titleClient, View backButton) {
		this.activity = activity;
		// The given title client is not set on the web view itself. It goes to HtmlChromeClient
		// together with this container.
		activity.webView.setWebChromeClient(new HtmlChromeClient(this, titleClient));
		activity.webView.setOnTouchListener(new ToolbarTouchListener(this));
		HtmlModeActivity.getSideHandle(activity).setOnTouchListener(new SideHandleTouchListener(this));
		backButton.setOnTouchListener(new BackButtonTouchListener(this));
	}
}
