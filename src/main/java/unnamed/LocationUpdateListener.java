/*
 * Feeds location fixes to the main activity and uses them to start the first content load. Each
 * fix is stored on the activity and formatted into AppConfig.latLng as "latitude,longitude". While
 * no page data exists, the loader thread is started unless loading is already running or done. A
 * disabled provider also starts the load, so content is still fetched without a fix. Status
 * changes are only logged.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.zhui.client2749879.main;

public final class LocationUpdateListener
  implements LocationListener
{
  private main activity;

  public LocationUpdateListener(main mainActivity)
  {
    this.activity = mainActivity;
  }

  @Override
  public final void onLocationChanged(Location location)
  {
    main.setLocation(this.activity, location);
    AppConfig.latLng = main.getLastLocation(this.activity).getLatitude() + "," + main.getLastLocation(this.activity).getLongitude();
    if (main.getPageData(this.activity) == null)
    {
      ApiClient.log("locationManager.removeUpdates");
      // Only network-provider updates are unregistered here; a fix from any other provider leaves
      // this listener registered.
      if ("network".equals(location.getProvider()))
        main.locationManager(this.activity).removeUpdates(this);
      if (!main.isLoadingOrLoaded(this.activity))
      {
        ApiClient.log("loadContent 3");
        main.setLoading(this.activity, true);
        new Thread(main.contentLoader(this.activity)).start();
      }
    }
  }

  @Override
  public final void onProviderDisabled(String provider)
  {
    if ((main.getPageData(this.activity) == null) && (!main.isLoadingOrLoaded(this.activity)))
    {
      main.setLoading(this.activity, true);
      new Thread(main.contentLoader(this.activity)).start();
    }
  }

  @Override
  public final void onProviderEnabled(String provider)
  {
  }

  @Override
  public final void onStatusChanged(String provider, int status, Bundle extras)
  {
    // Each provider status is logged as a GPS warning. AVAILABLE falls out of the switch to reach
    // the final log call, and any other value returns without logging.
    switch (status)
    {
    default:
      return;
    case LocationProvider.OUT_OF_SERVICE:
      ApiClient.warn("GPS", "当前GPS状态为服务区外状态");
      return;
    case LocationProvider.TEMPORARILY_UNAVAILABLE:
      ApiClient.warn("GPS", "当前GPS状态为暂停服务状态");
      return;
    case LocationProvider.AVAILABLE:
    }
    ApiClient.warn("GPS", "当前GPS状态为可见状态");
  }
}
