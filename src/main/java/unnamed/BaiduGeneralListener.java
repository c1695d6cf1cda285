/*
 * Receives Baidu map SDK general callbacks and logs each error code through ApiClient.logDebug. A
 * network-state callback always shows a long toast with the map_unavailable string. A
 * permission-state callback may show that toast too. Both use the application context of
 * MyApplication.instance.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2749879.MyApplication;

import cn.zhui.client2749879.R;
import com.baidu.mapapi.MKGeneralListener;

public final class BaiduGeneralListener implements MKGeneralListener
{
public BaiduGeneralListener()
{
	super();
	return;
}

@Override
public final void onGetNetworkState(int iError){
	ApiClient.logDebug("MyGeneralListener", "onGetNetworkState error is " + iError);
    Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_unavailable), Toast.LENGTH_LONG).show();
}

@Override
public final void onGetPermissionState(int iError){
	ApiClient.logDebug("MyGeneralListener", "onGetPermissionState error is " + iError);
    // Only code 0 shows the toast and sets mapKeyValid to false; any other permission code is just
    // logged.
    if (iError == 0){
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_unavailable), Toast.LENGTH_LONG).show();
        MyApplication.instance.mapKeyValid = false;
    }
}

}
