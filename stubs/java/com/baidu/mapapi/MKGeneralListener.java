/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.MKGeneralListener (no registry serves the
 * SDK): what the map manager reports about the network and the app's map key.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
