/*
 * Shows the alert for new content. show() stores the content's last ID in the preferences, then
 * starts this activity on the main thread with the AlarmData as an extra. onCreate vibrates if the
 * "vibrate" setting allows and opens a dialog whose two buttons hand the data to the open and
 * dismiss listeners. Because "NewLastID" is stored before the alert appears, the next check asks
 * only for content after it.
 */
package cn.zhui.client2749879;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import unnamed.AlarmData;
import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenListener;

/** The alert for new content: its text, Open (the app, with the content) or Dismiss. */
public class AlarmAlert extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is required, because setMessage below reads data.newContent directly.
        AlarmData data = (AlarmData) getIntent().getSerializableExtra("AlarmData");
        // Vibration defaults to on while the setting has never been saved.
        if (getSharedPreferences("cn.zhui.client2749879_preferences", MODE_PRIVATE).getBoolean("vibrate", true))
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
        // The dialog is not cancelable, so the back key can't close it and it ends only through
        // its two buttons.
        new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.app_name).setMessage(data.newContent).setCancelable(false)
                .setPositiveButton(R.string.NoticeView, new AlarmOpenListener(this, data))
                .setNegativeButton(R.string.NoticeClose, new AlarmDismissListener(this)).show();
    }

    /** Remembers the content as announced and raises its alert; the services call it. */
    public static void show(final Context context, AlarmData data) {
        SharedPreferences settings = context.getSharedPreferences("cn.zhui.client2749879_preferences", MODE_PRIVATE);
        // commit() writes synchronously, so the new ID is stored before the activity starts.
        settings.edit().putLong("NewLastID", data.newLastId).commit();
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may be a service rather than an
        // activity.
        final Intent intent = new Intent(context, AlarmAlert.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("AlarmData", data);
        // Posting to the main looper lets callers on a worker thread, such as the checking
        // service's loop, start the activity.
        new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
    }
}
