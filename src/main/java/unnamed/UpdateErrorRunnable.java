/*
 * Shows a long toast of the UpdateFailed text followed directly by the exception's message, on the
 * activity reached through the check's listener adapter.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2749879.R;

/** Tells that the update check failed. */
final class UpdateErrorRunnable implements Runnable {
    private UpdateCheckRunnable check;
    private Exception error;

    UpdateErrorRunnable(UpdateCheckRunnable check, Exception error) {
        this.check = check;
        this.error = error;
    }

    @Override
    public final void run() {
        Toast.makeText(check.listener.adapter.activity, check.listener.adapter.activity.getString(R.string.UpdateFailed) + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
