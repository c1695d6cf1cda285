/*
 * Runnable that, when the PushSocketProtocol resource is "socket", binds the current push token
 * with the server if it was never sent or differs from the stored TSID. It then starts the
 * background service that matches the protocol, unless that service already runs. The preference
 * keys "haveSend" and "TSID" record what was last bound, and the catch block clears both so the
 * next run binds again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2749879.CheckNewService;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.main;
import cn.zhui.push.TuisongService;

public final class PushStartTask
  implements Runnable
{
  private Context context;

  public PushStartTask(Context context)
  {
    this.context = context;
  }

  @Override
  public final void run()
  {
    try
    {
      ApiClient.log("mSPUtil.getBoolean(haveSend) = " + main.prefs().getBoolean("haveSend"));
      ApiClient.log("mSPUtil.getString(TSID) = " + main.prefs().getString("TSID"));
      ApiClient.log("TSID = " + main.pushToken);
      // Bind the push token again when it was never sent or has changed
      if (((!main.prefs().getBoolean("haveSend")) || (!main.prefs().getString("TSID").equals(main.pushToken))) && (this.context.getString(R.string.PushSocketProtocol).equals("socket")))
      {
        ApiClient.log("sendToken");
        String token = main.pushToken;
        String url = AppConfig.getServerUrl(this.context, "") + "/apns/Bind." + AppConfig.pageExtension + "?TOKEN=" + token + AppConfig.getCommonParams(this.context);
        new BindResult(HttpHelper.request(this.context, url, 0, false, true));
        // The prefs are written only after the request returns without throwing, so a bind that
        // fails is tried again on the next run.
        main.prefs().putString("TSID", main.pushToken);
        main.prefs().putBoolean("haveSend", true);
        ApiClient.log("saveToken");
      }
      ApiClient.log("startService");
      // The protocol string is compared with "http" here and "socket" below, so at most one of the
      // two services starts, and any other value starts neither.
      if ((this.context.getString(R.string.PushSocketProtocol).equals("http")) && (!main.isServiceRunning(this.context, "cn.zhui.client2749879.CheckNewService")))
        this.context.startService(new Intent(this.context, CheckNewService.class));
      if ((this.context.getString(R.string.PushSocketProtocol).equals("socket")) && (!main.isServiceRunning(this.context, "cn.zhui.push.TuisongService")))
        this.context.startService(new Intent(this.context, TuisongService.class));
      ApiClient.log("startServiceOK");
    }
    catch (Exception e)
    {
      // Any failure, even one after the bind and the pref writes, resets TSID to an empty string
      // and haveSend to false, which forces a new bind next time.
      e.printStackTrace();
      main.prefs().putString("TSID", "");
      main.prefs().putBoolean("haveSend", false);
    }
  }
}
