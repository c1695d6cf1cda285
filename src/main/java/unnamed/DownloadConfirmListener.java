/*
 * Opens a download URL with an ACTION_VIEW Intent when its dialog button is clicked. Each
 * constructor only picks the Activity that starts it: from a ModulePageDownloadListener's page
 * view, or from a DownloadStartListener's activity field.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2749879.view.ModulePageView;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private Activity activity;
    private String url;

    DownloadConfirmListener(ModulePageDownloadListener listener, String url) {
        this.activity = ModulePageView.getActivity(listener.view);
        this.url = url;
    }

    DownloadConfirmListener(DownloadStartListener listener, String url) {
        this.activity = listener.activity;
        this.url = url;
    }

    /**
     * The button index is ignored, so any button this is attached to opens the URL.
     */
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }
}
