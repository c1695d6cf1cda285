/*
 * Shows a loaded module page in one of two ways. Non-empty html goes into the WebView with the
 * server URL as its base; otherwise the native layout is shown, styled and filled by the renderer.
 * Both ways end by calling onContentReady.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.ModulePageView;

public final class ModulePageContentUpdater implements Runnable {
    private ModulePageView view;

    public ModulePageContentUpdater(ModulePageView view) {
        this.view = view;
    }

    public final void run() {
        if (!ModulePageView.getPageData(view).html.equals("")) {
            ModulePageView.getContentLayout(view).setVisibility(View.GONE);
            ModulePageView.getWebView(view).setVisibility(View.VISIBLE);
            // The base URL lets relative links and resources in the html resolve against the
            // server.
            ModulePageView.getWebView(view).loadDataWithBaseURL(AppConfig.getServerUrl(ModulePageView.getActivity(view), ""), ModulePageView.getPageData(view).html, "text/html", "utf-8", "");
        } else {
            // Only this branch clears the loading flag here; for the web branch,
            // ModulePageWebClient clears it in onPageFinished.
            ModulePageView.getWebView(view).setVisibility(View.GONE);
            ModulePageView.getContentLayout(view).setVisibility(View.VISIBLE);

            // A color of 0 leaves the layout's background unchanged.
            if (ModulePageView.getPageData(view).backgroundColor != 0) {
                ModulePageView.getContentLayout(view).setBackgroundColor(ModulePageView.getPageData(view).backgroundColor);
            }

            if (ModulePageView.getPageData(view).backgroundImage != null && !ModulePageView.getPageData(view).backgroundImage.equals("")) {
                // The background image loads in a task, so render below may finish before the
                // image is applied.
                new BackgroundImageTask(ModulePageView.getActivity(view), ModulePageView.getContentLayout(view), ModulePageView.getPageData(view).backgroundImage).execute();
            }

            ModulePageView.getRenderer(view).render(ModulePageView.getPageData(view), ModulePageView.getActivity(view));
            ModulePageView.setLoading(view, false);
        }
        ModulePageView.onContentReady(view);
    }
}
