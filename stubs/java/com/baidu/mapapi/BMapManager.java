/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.BMapManager (no registry serves the SDK):
 * checks the app's map key and tells the listener when it is refused. The app's listener reads
 * permission state 0 as a refused key, so that is the state reported.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    public static final int PERMISSION_REFUSED = 0;
    private MKGeneralListener listener;

    public BMapManager(Context context) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        this.listener = listener;
        if (key == null || key.trim().equals("")) {
            listener.onGetPermissionState(PERMISSION_REFUSED);
            return false;
        }
        return true;
    }
}
