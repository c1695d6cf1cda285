/*
 * Catches downloads started in the module page's WebView and asks the user first. Confirming hands
 * the URL to DownloadConfirmListener, which opens it with ACTION_VIEW. The user agent, content
 * disposition, mime type and length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2749879.view.ModulePageView;
import cn.zhui.client2749879.R;

public final class ModulePageDownloadListener implements DownloadListener {
    final ModulePageView view;

    public ModulePageDownloadListener(ModulePageView view) {
        this.view = view;
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(ModulePageView.getActivity(view)).setIcon(R.drawable.icon).setTitle(R.string.sDialogTitle).setMessage(R.string.DownloadConfirm).setPositiveButton(R.string.sOK, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.sCancel, new DownloadCancelListener(this)).show();
    }
}
