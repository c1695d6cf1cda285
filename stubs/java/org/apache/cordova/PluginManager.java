/*
 * Stand-in for Apache Cordova's PluginManager (cordova-android 3.x), which no registry serves:
 * registers services by name, creating each plugin from its class name, and runs the page's
 * calls on them.
 */
package org.apache.cordova;

import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;

public class PluginManager {
    private final CordovaWebView app;
    private final CordovaInterface ctx;
    private final HashMap<String, CordovaPlugin> plugins = new HashMap<String, CordovaPlugin>();

    public PluginManager(CordovaWebView app, CordovaInterface ctx) {
        this.app = app;
        this.ctx = ctx;
    }

    public void addService(String service, String className) {
        try {
            CordovaPlugin plugin = (CordovaPlugin) Class.forName(className).getDeclaredConstructor().newInstance();
            plugin.cordova = ctx;
            plugin.webView = app;
            plugins.put(service, plugin);
        } catch (Exception e) {
            Log.e("PluginManager", "cannot create plugin " + className, e);
        }
    }

    /** A call from the page: false when no such service or action. */
    @JavascriptInterface
    public boolean exec(String service, String action, String callbackId, String arguments) {
        CordovaPlugin plugin = plugins.get(service);
        try {
            return plugin != null && plugin.execute(action, new JSONArray(arguments), new CallbackContext(callbackId, app));
        } catch (JSONException e) {
            Log.e("PluginManager", service + "." + action, e);
            return false;
        }
    }
}
