/*
 * A sticky service that runs one background thread in an endless loop. Each pass rereads the
 * settings, and if the current hour lies within the start and end window it requests content newer
 * than the stored "NewLastID". Any "new" object in the reply goes to AlarmAlert.show, and the
 * thread then sleeps for the interval in minutes. onDestroy interrupts the thread, which ends the
 * loop through InterruptedException.
 */
package cn.zhui.client2749879;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import org.json.JSONObject;

import java.util.Calendar;

import unnamed.AlarmData;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.HttpHelper;

/**
 * Asks the server for new content at the settings' interval, between their start and end hours,
 * and raises the alert for it. Runs while background notification is on.
 */
public class CheckNewService extends Service implements Runnable {
    private Thread thread;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The setting defaults to on; when it is off, the service stops itself.
        if (!getSharedPreferences("cn.zhui.client2749879_preferences", MODE_PRIVATE).getBoolean("bgnotification", true))
            stopSelf();
        else if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void run() {
        try {
            while (true) {
                // Reread on every pass, so changed settings take effect after the current sleep.
                SharedPreferences settings = getSharedPreferences("cn.zhui.client2749879_preferences", MODE_PRIVATE);
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                int start = Integer.parseInt(settings.getString("starttime", "8"));
                int end = Integer.parseInt(settings.getString("endtime", "22"));
                // The window includes both end hours and may wrap past midnight. For example, from
                // 22 to 6, hours 23 and 3 qualify but hour 12 does not.
                if (start <= end ? hour >= start && hour <= end : hour >= start || hour <= end)
                    check(settings);
                // The interval is in minutes; for example, the default "15" sleeps 15 * 60000 =
                // 900000 ms.
                Thread.sleep(Integer.parseInt(settings.getString("interval", "15")) * 60000L);
            }
        } catch (InterruptedException e) {
            ApiClient.log("CheckNewService stopped");
        }
    }

    private void check(SharedPreferences settings) {
        try {
            // The stored last ID, which is 0 before any alert, tells the server what was already
            // announced.
            String url = AppConfig.getServerUrl(this, "") + "/apns/CheckNew." + AppConfig.pageExtension + "?LastID=" + settings.getLong("NewLastID", 0) + AppConfig.getCommonParams(this);
            JSONObject json = new JSONObject(HttpHelper.request(this, url, 0, false, true));
            // A reply without "new" means there is nothing to announce.
            if (json.has("new"))
                AlarmAlert.show(this, new AlarmData(json.getJSONObject("new")));
        } catch (Exception e) {
            // The failure is only logged, and the loop tries again on its next pass.
            ApiClient.warn("CheckNewService", "check failed: " + e);
        }
    }

    @Override
    public void onDestroy() {
        // Interrupting wakes the sleep, which ends run().
        if (thread != null)
            thread.interrupt();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
