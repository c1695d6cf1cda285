/*
 * Serves both as the Runnable that builds the update alert and as its positive button's listener,
 * so the url stored at construction reaches the click.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2749879.R;

/** Offers the newer version; its button opens the download address. */
final class UpdatePromptRunnable implements Runnable, DialogInterface.OnClickListener {
    private UpdateCheckRunnable check;
    private String message;
    private String url;

    UpdatePromptRunnable(UpdateCheckRunnable check, String message, String url) {
        this.check = check;
        this.message = message;
        this.url = url;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(check.listener.adapter.activity).setIcon(R.drawable.alert).setTitle(R.string.UpdateTitle)
                .setMessage(message).setPositiveButton(R.string.UpdateNow, this).setNegativeButton(R.string.sCancel, null).show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // ACTION_VIEW with the parsed url lets the system choose an app, such as a browser, to
        // open the address.
        check.listener.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
