/*
 * Handles calls from the page's JavaScript. Only openAction is accepted: its first argument
 * becomes an ActionItem that is dispatched on the UI thread, and the call reports success as soon
 * as the dispatch is queued.
 */
package cn.zhui.client2749879;

import android.app.Activity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;

/** The app's plugin for its HTML5 pages: "openAction" opens the screen of the action it is given. */
public class PhoneGapZhuiPlugin extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Returning false makes Cordova report the action as unknown to the page.
        if (!action.equals("openAction"))
            return false;
        // A missing first argument, or one that is not an object, throws JSONException here before
        // anything is dispatched.
        final ActionItem item = new ActionItem(args.getJSONObject(0));
        final Activity activity = cordova.getActivity();
        activity.runOnUiThread(() -> ActionDispatcher.dispatch(activity, item, null));
        callbackContext.success();
        return true;
    }
}
