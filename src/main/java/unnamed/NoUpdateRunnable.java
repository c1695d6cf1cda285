/*
 * Built by the update check with its result. run reaches the activity through the check's listener
 * and adapter and shows a short toast from a fixed string resource.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2749879.R;

/** Tells that this version is the newest. */
final class NoUpdateRunnable implements Runnable {
    private UpdateCheckRunnable check;
    private UpdateInfo info;

    NoUpdateRunnable(UpdateCheckRunnable check, UpdateInfo info) {
        this.check = check;
        this.info = info;
    }

    @Override
    public final void run() {
        Toast.makeText(check.listener.adapter.activity, R.string.NoUpdate, Toast.LENGTH_SHORT).show();
    }
}
