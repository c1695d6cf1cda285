/*
 * Loads the intent's "url" in a JavaScript-enabled web view. A separate thread asks the server for
 * settings and page info for that URL. If the info names an icon, the tip view is shown on the
 * main thread and an IconLoadTask fetches the icon, while the worker waits on a latch. Once the
 * latch opens and the icon loaded, the tip's hiding is scheduled after the page's show duration.
 * The static accessors let other classes read and change this activity's views and drag and touch
 * state.
 */
package cn.zhui.client2749879;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.HideTipRunnable;
import unnamed.HtmlModeContainer;
import unnamed.HtmlModeSettings;
import unnamed.HtmlPageInfo;
import unnamed.HttpHelper;
import unnamed.IconLoadTask;
import unnamed.ListResult;

/**
 * The page of the intent's "url" in a web view, with a toolbar that gives way to a side handle,
 * a draggable back button (back in the page's history, else exit) and the server's tip icon.
 */
public class HtmlModeActivity extends Activity {
    /**
     * Static, so all instances share it; each onCreate replaces it with a fresh latch of count 1,
     * and getLoadLatch returns whichever is current.
     */
    private static CountDownLatch loadLatch;
    public WebView webView;
    /**
     * Created with the activity on the main thread, so work posted here runs on the UI thread.
     */
    public final Handler handler = new Handler();
    public HtmlPageInfo pageInfo;
    /**
     * Built from an empty JSON object and used until the server's settings arrive.
     */
    public HtmlModeSettings settings = new HtmlModeSettings(new JSONObject());
    private View root;
    private View toolbar;
    private View sideBar;
    private View sideHandle;
    private View follower;
    private ImageView tipView;
    private HideTipRunnable hideTipRunnable;
    private boolean iconLoaded;
    /**
     * The page's pending file-chooser callback, which other classes set through setUploadCallback.
     */
    private ValueCallback uploadCallback;
    private int lastY;
    private boolean dragEnabled;
    private boolean moved;
    private int lastTouchY;
    private boolean touching;
    private boolean dragged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_mode);
        root = findViewById(R.id.html_root);
        toolbar = findViewById(R.id.html_toolbar);
        sideBar = findViewById(R.id.html_sidebar);
        sideHandle = findViewById(R.id.html_side_handle);
        follower = findViewById(R.id.html_back_label);
        tipView = findViewById(R.id.html_tip);
        hideTipRunnable = new HideTipRunnable(this);
        // Created before the info thread starts, so that thread awaits this screen's latch.
        loadLatch = new CountDownLatch(1);
        webView = findViewById(R.id.html_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside the web view.
        webView.setWebViewClient(new WebViewClient());
        final TextView title = findViewById(R.id.html_title);
        // The container gets the chrome client and the back button, and the client copies each
        // page title into the header.
        new HtmlModeContainer(this, new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String text) {
                title.setText(text);
            }
        }, findViewById(R.id.html_back));
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
        // The info request runs off the main thread, where Android forbids network calls.
        new Thread(() -> loadPageInfo(url)).start();
    }

    /** Asks the server how to show the page; its tip icon shows until it has loaded and its time is up. */
    private void loadPageInfo(String url) {
        try {
            // The page URL is encoded so it can travel as a query parameter.
            JSONObject json = new JSONObject(HttpHelper.request(this, AppConfig.getServerUrl(this, "") + "/html5/PageInfo." + AppConfig.pageExtension + "?url=" + Uri.encode(url) + AppConfig.getCommonParams(this), 0, true, false));
            ListResult status = new ListResult(json.getJSONObject("StatusInfo"));
            // A failed status becomes an exception, so it is logged below with the server's
            // message.
            if (!status.success)
                throw new Exception(status.message);
            settings = new HtmlModeSettings(json.getJSONObject("settings"));
            pageInfo = new HtmlPageInfo(json.getJSONObject("pageInfo"));
            // An empty icon URL stops here, so no tip is shown and the latch is never awaited.
            if (pageInfo.iconUrl.equals(""))
                return;
            // The view change and the task start must both happen on the main thread.
            handler.post(() -> {
                tipView.setVisibility(View.VISIBLE);
                new IconLoadTask(this, this, tipView, pageInfo.actionItems).execute(new String[] {pageInfo.iconUrl});
            });
            // Blocks only this worker thread and never the UI.
            loadLatch.await();
            // The tip is hidden on a timer only when the icon loaded; postDelayed takes the show
            // duration as milliseconds.
            if (iconLoaded)
                handler.postDelayed(hideTipRunnable, pageInfo.showDuration);
        } catch (Exception e) {
            // On any failure the default settings stay and no tip is shown.
            ApiClient.warn("HtmlModeActivity", "no page info for " + url + ": " + e);
        }
    }

    /** The file that the page asked for (request 1) goes back to the page. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && uploadCallback != null) {
            // Cancellation or missing data hands the page null.
            uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
            // Cleared so the callback receives a value only once.
            uploadCallback = null;
        }
    }

    public static View getTipView(HtmlModeActivity activity) {
        return activity.tipView;
    }

    public static Runnable getHideTipRunnable(HtmlModeActivity activity) {
        return activity.hideTipRunnable;
    }

    public static void setIconLoaded(HtmlModeActivity activity, boolean loaded) {
        activity.iconLoaded = loaded;
    }

    /** Released once the tip icon has loaded or failed. */
    public static CountDownLatch getLoadLatch() {
        return loadLatch;
    }

    public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
        return activity.uploadCallback;
    }

    public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
        activity.uploadCallback = callback;
    }

    public static View getToolbar(HtmlModeActivity activity) {
        return activity.toolbar;
    }

    public static View getSideBar(HtmlModeActivity activity) {
        return activity.sideBar;
    }

    public static View getSideHandle(HtmlModeActivity activity) {
        return activity.sideHandle;
    }

    /** The back button's label, dragged with it. */
    public static View getFollowerView(HtmlModeActivity activity) {
        return activity.follower;
    }

    /** The lowest bottom edge a dragged button may have. */
    public static int getMaxBottom(HtmlModeActivity activity) {
        // The root's current height in pixels, which is 0 before the first layout.
        return activity.root.getHeight();
    }

    /**
     * The drag and touch state below is private, so other classes reach it only through these
     * accessors.
     */
    public static int getLastY(HtmlModeActivity activity) {
        return activity.lastY;
    }

    public static void setLastY(HtmlModeActivity activity, int y) {
        activity.lastY = y;
    }

    public static boolean isDragEnabled(HtmlModeActivity activity) {
        return activity.dragEnabled;
    }

    public static void setDragEnabled(HtmlModeActivity activity, boolean enabled) {
        activity.dragEnabled = enabled;
    }

    public static boolean isMoved(HtmlModeActivity activity) {
        return activity.moved;
    }

    public static void setMoved(HtmlModeActivity activity, boolean isMoved) {
        activity.moved = isMoved;
    }

    public static int getLastTouchY(HtmlModeActivity activity) {
        return activity.lastTouchY;
    }

    public static void setLastTouchY(HtmlModeActivity activity, int y) {
        activity.lastTouchY = y;
    }

    public static boolean isTouching(HtmlModeActivity activity) {
        return activity.touching;
    }

    public static void setTouching(HtmlModeActivity activity, boolean isTouching) {
        activity.touching = isTouching;
    }

    public static boolean isDragged(HtmlModeActivity activity) {
        return activity.dragged;
    }

    public static void setDragged(HtmlModeActivity activity, boolean isDragged) {
        activity.dragged = isDragged;
    }
}
