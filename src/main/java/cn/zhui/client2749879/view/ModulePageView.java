/*
 * Shows a server-defined page inside the host screen. It inflates a layout holding a WebView, a
 * content layout and a ModulePageLayout renderer, and reads the module id and parameters from the
 * host's action item. reload shows the progress dialog and runs ModulePageLoader on a new thread.
 * showPage posts ModulePageContentUpdater to the main thread. Those helpers reach pageData, the
 * loading flag, the views and the dialog through the static accessors. The view stays INVISIBLE
 * until onContentReady. The header's action button calls ModulePageReloadCallback.
 */
package cn.zhui.client2749879.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.component.ModulePageLayout;
import unnamed.LoadingDialog;
import unnamed.ModulePageContentUpdater;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageLoader;
import unnamed.ModulePageReloadCallback;
import unnamed.ModulePageWebClient;
import unnamed.PageData;

/**
 * A page that the server defines, shown inside a screen: its HTML in a WebView, or its blocks
 * drawn natively. The header's action button loads it again.
 */
public class ModulePageView extends FrameLayout {
    private Activity activity;
    private String moduleId;
    private String moduleParams;
    private PageData pageData;
    /**
     * Changed only through setLoading; nothing in this class reads it.
     */
    private boolean loading;
    private WebView webView;
    private ViewGroup contentLayout;
    private ModulePageLayout renderer;
    private Dialog progressDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ModulePageView(Context context) {
        super(context);
        // The context must be a BaseActivity; the cast below throws ClassCastException otherwise.
        this.activity = (Activity) context;
        BaseActivity host = (BaseActivity) context;
        // Read once here, so later changes to the host's action item are not seen.
        moduleId = host.actionItem.sourceId;
        moduleParams = host.actionItem.actionParam;
        inflate(context, R.layout.module_page, this);
        webView = findViewById(R.id.module_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // Images from the network are not loaded while this flag is true.
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebViewClient(new ModulePageWebClient(this));
        webView.setDownloadListener(new ModulePageDownloadListener(this));
        contentLayout = findViewById(R.id.module_content);
        renderer = findViewById(R.id.module_layout);
        // Created once and reused by every reload.
        progressDialog = LoadingDialog.create(context);
        // INVISIBLE keeps the view's layout space while hiding it, unlike GONE.
        setVisibility(INVISIBLE);
        // The method reference is bound to the one callback object created here.
        host.setHeaderTitle(host.actionItem.title, new ModulePageReloadCallback(this)::onUpdate);
        // The first load starts from the constructor, so the dialog appears as soon as the view is
        // built.
        reload(this);
    }

    public static Activity getActivity(ModulePageView view) {
        return view.activity;
    }

    public static String getModuleId(ModulePageView view) {
        return view.moduleId;
    }

    public static String getModuleParams(ModulePageView view) {
        return view.moduleParams;
    }

    public static PageData getPageData(ModulePageView view) {
        return view.pageData;
    }

    public static void setPageData(ModulePageView view, PageData data) {
        view.pageData = data;
    }

    public static boolean isLoading(ModulePageView view) {
        return view.loading;
    }

    public static void setLoading(ModulePageView view, boolean isLoading) {
        view.loading = isLoading;
    }

    public static WebView getWebView(ModulePageView view) {
        return view.webView;
    }

    public static ViewGroup getContentLayout(ModulePageView view) {
        return view.contentLayout;
    }

    public static ModulePageLayout getRenderer(ModulePageView view) {
        return view.renderer;
    }

    public static Handler getHandler(ModulePageView view) {
        return view.handler;
    }

    public static Dialog getProgressDialog(ModulePageView view) {
        return view.progressDialog;
    }

    /** Shows the loaded page, on the UI thread. */
    public static void showPage(ModulePageView view) {
        // Posted, so a loader thread may call this.
        view.handler.post(new ModulePageContentUpdater(view));
    }

    /** The page stays hidden until its first content is in place. */
    public static void onContentReady(ModulePageView view) {
        view.setVisibility(VISIBLE);
    }

    public static void reload(ModulePageView view) {
        // Shows the dialog on the calling thread, so this must be called on the main thread.
        view.progressDialog.show();
        new Thread(new ModulePageLoader(view)).start();
    }
}
