/*
 * Wraps another chrome client but forwards only title changes to it. The platform's file chooser
 * request is routed into openFileChooser, whose default picks nothing and reports null at once.
 */
package cn.zhui.client2749879;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client that hands the page's title on to another, and takes the page's file chooser
 * to openFileChooser, which the screens that let a page pick a file override.
 */
public class MyWebChromeClient extends WebChromeClient {
    private final WebChromeClient client;

    public MyWebChromeClient(WebChromeClient client) {
        this.client = client;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        client.onReceivedTitle(view, title);
    }

    /** Picks a file for the page and hands its Uri (null when none) to the callback. */
    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        callback.onReceiveValue(null);
    }

    @Override
    public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback, FileChooserParams params) {
        openFileChooser(uri -> callback.onReceiveValue(uri == null ? null : new Uri[] {uri}), String.join(",", params.getAcceptTypes()), "");
        // Returning true tells the WebView that this client owns the callback, so the callback
        // must be called exactly once.
        return true;
    }
}
