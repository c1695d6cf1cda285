/*
 * Stand-in for Apache Cordova's CallbackContext (cordova-android 3.x), which no registry serves:
 * reports a plugin call's success back to the page's cordova.js.
 */
package org.apache.cordova;

public class CallbackContext {
    private final String callbackId;
    private final CordovaWebView webView;

    public CallbackContext(String callbackId, CordovaWebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public void success() {
        webView.post(() -> webView.loadUrl("javascript:cordova.callbackSuccess('" + callbackId + "',{status:1})"));
    }
}
