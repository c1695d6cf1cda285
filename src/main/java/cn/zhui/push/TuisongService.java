/*
 * Keeps a long-lived socket to the server's push port on a single worker thread started by the
 * first start command. Each connection sends one TOKEN line with the stored push token and last
 * seen id, then turns every line the server sends into a JSON-backed alarm shown by AlarmAlert.
 * Any failure or a closed connection ends that socket, and the loop waits 30 seconds before
 * reconnecting. onDestroy interrupts the thread and closes the live socket to stop it.
 */
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import cn.zhui.client2749879.AlarmAlert;
import cn.zhui.client2749879.R;
import unnamed.AlarmData;
import unnamed.ApiClient;
import unnamed.AppConfig;

/**
 * Keeps a socket to the server's push port, under the token bound by /apns/Bind: says
 * "TOKEN <token> <last id>", then raises the alert for each line of new content the server sends.
 * Connects again half a minute after a loss. Runs while background notification is on.
 */
public class TuisongService extends Service implements Runnable {
    /** The push port; read from the PushPort setting when 0. */
    public static int pushPort;
    private Thread thread;
    private volatile Socket socket;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Background notification defaults to on when the preference has never been set.
        if (!getSharedPreferences("cn.zhui.client2749879_preferences", MODE_PRIVATE).getBoolean("bgnotification", true))
            stopSelf();
        else if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
        // START_STICKY asks the system to recreate the service after it is killed, which starts
        // the loop again if the preference is still on.
        return START_STICKY;
    }

    @Override
    public void run() {
        if (pushPort == 0)
            pushPort = Integer.parseInt(getString(R.string.PushPort));
        // Only the host of the configured server URL is used. The port comes from pushPort.
        String host = Uri.parse(AppConfig.getServerUrl(this, "")).getHost();
        while (!Thread.currentThread().isInterrupted()) {
            try (Socket connection = new Socket(host, pushPort)) {
                // Kept in a volatile field so onDestroy, on another thread, can close it and
                // unblock readLine.
                socket = connection;
                Writer out = new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8);
                // The handshake is "TOKEN <TSID> <NewLastID>\n". A missing token is sent as "" and
                // a missing id as 0.
                out.write("TOKEN " + getSharedPreferences("main", MODE_PRIVATE).getString("TSID", "") + " "
                        + getSharedPreferences("cn.zhui.client2749879_preferences", MODE_PRIVATE).getLong("NewLastID", 0) + "\n");
                out.flush();
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
                // Each line must be one JSON object. A malformed line throws and drops the
                // connection.
                for (String line; (line = in.readLine()) != null; )
                    AlarmAlert.show(this, new AlarmData(new JSONObject(line)));
            } catch (Exception e) {
                ApiClient.warn("TuisongService", "push socket lost: " + e);
            }
            try {
                // Also reached after an interrupt during a read: the interrupt flag is still set,
                // so sleep throws at once and the thread returns.
                Thread.sleep(30000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Interrupting alone would not wake a blocked readLine, so the socket is closed as well.
        if (thread != null) {
            thread.interrupt();
            try {
                if (socket != null)
                    socket.close();
            } catch (Exception e) {
                ApiClient.warn("TuisongService", "close: " + e);
            }
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable. The service is only started.
        return null;
    }
}
