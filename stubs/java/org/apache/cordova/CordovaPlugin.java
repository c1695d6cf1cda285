/*
 * Stand-in for Apache Cordova's CordovaPlugin (cordova-android 3.x), which no registry serves:
 * the base of a plugin, handed its host and app view when the plugin manager creates it.
 */
package org.apache.cordova;

import org.json.JSONArray;
import org.json.JSONException;

public class CordovaPlugin {
    public CordovaInterface cordova;
    public CordovaWebView webView;

    /** Runs one action of the page's call; false when the action is not this plugin's. */
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return false;
    }
}
