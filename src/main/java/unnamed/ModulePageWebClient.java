/*
 * Drives the module page's WebView. It logs page starts and cancels any load that hits an SSL
 * error. When a page finishes it turns image loading back on, shows the view, clears the page's
 * loading flag, and starts a page check. Link clicks are sorted by scheme and then by
 * ApiClient.parseLink.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2749879.view.ModulePageView;

public final class ModulePageWebClient extends WebViewClient {
    private ModulePageView pageView;

    public ModulePageWebClient(ModulePageView pageView) {
        super();
        this.pageView = pageView;
    }

    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        ApiClient.logDebug("AppDebug", "onPageStarted:" + url);
    }

    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public final void onPageFinished(WebView view, String url) {
        ApiClient.logDebug("AppDebug", "onPageFinished");
        super.onPageFinished(view, url);
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        view.setVisibility(View.VISIBLE);
        // This is where the loading flag left set by the web branch of ModulePageContentUpdater is
        // cleared.
        ModulePageView.setLoading(this.pageView, false);
        // Writes the WebView's in-memory cookies to storage.
        CookieSyncManager.getInstance().sync();
        new PageCheckTask(ModulePageView.getActivity(this.pageView), url, 0).execute();
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView not to load the URL itself.
        boolean handled = true;
        // mailto, geo and tel links go to another app through ACTION_VIEW; every other URL goes
        // through parseLink.
        if (!url.startsWith("mailto:") && !url.startsWith("geo:") && !url.startsWith("tel:")) {
            LinkTarget linkTarget = ApiClient.parseLink(ModulePageView.getActivity(this.pageView), url);
            if (linkTarget.external) {
                super.shouldOverrideUrlLoading(view, url);
                // Returning false lets the WebView load external links itself.
                handled = false;
            } else if (linkTarget.type == LinkType.ACTIONGROUP) {
                // An action group link is passed on as actionitems plus its id; for example, group
                // 7 becomes "actionitems:7", and the page stays put. parseInt throws
                // NumberFormatException on a non-numeric target id.
                int groupId = Integer.parseInt(linkTarget.targetId);
                ApiClient.parseLink(ModulePageView.getActivity(this.pageView), "actionitems:" + groupId);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ModulePageView.getActivity(this.pageView).startActivity(intent);
        }
        return handled;
    }
}
