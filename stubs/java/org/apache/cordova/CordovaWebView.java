/*
 * Stand-in for Apache Cordova's CordovaWebView (cordova-android 3.x), which no registry serves:
 * a WebView with JavaScript on whose page reaches the plugins as _cordovaNative.exec(service,
 * action, callbackId, argumentsJson), as cordova.js does.
 */
package org.apache.cordova;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public class CordovaWebView extends WebView {
    public PluginManager pluginManager;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public CordovaWebView(CordovaInterface cordova) {
        super(cordova.getActivity());
        getSettings().setJavaScriptEnabled(true);
        pluginManager = new PluginManager(this, cordova);
        addJavascriptInterface(pluginManager, "_cordovaNative");
    }
}
