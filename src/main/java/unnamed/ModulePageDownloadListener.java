package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2749879.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener {
    final ModulePageView view;

    public ModulePageDownloadListener(ModulePageView view) {
        this.view = view;
    }

    /**
     * Asks before handing off. Only the URL is passed on; user agent, type and length are ignored.
     */
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(ModulePageView.getActivity(view)).setIcon(2130837662).setTitle(2131165224).setMessage(2131165370).setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
    }
}
