/*
 * Stand-in for Apache Cordova's CordovaInterface (cordova-android 3.x), which no registry serves:
 * what a plugin knows of the activity that hosts it.
 */
package org.apache.cordova;

import android.app.Activity;

public interface CordovaInterface {
    Activity getActivity();
}
