/*
 * Loads a content item by its zid on a worker thread and posts the parsed JSON to the main thread.
 * There show fills the title and the WebView, stores the original link and makes the activity
 * rebuild its options menu. The activity fills the menu field, and ContentMenuHelper connects the
 * activity's menu callbacks to this view. reloadMenu rebuilds the menu, and onMenuItemSelected
 * opens originalUrl in whatever activity handles a view intent for it.
 */
package cn.zhui.client2749879.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import unnamed.ActionDispatcher;
import unnamed.AppConfig;
import unnamed.ContentMenuHelper;
import unnamed.HttpHelper;
import unnamed.ListResult;

/** A content page from the server; its menu offers the original link when it has one. */
public class ContentShowView extends LinearLayout {
    private static final int MENU_ORIGINAL = 1;
    public Menu menu;
    /**
     * Holds whatever orgUrl the last successful load gave; optString returns an empty string when
     * the key is absent.
     */
    public String originalUrl = "";
    private final BaseActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView titleView;
    private final WebView webView;

    public ContentShowView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        titleView = new TextView(activity);
        titleView.setTextSize(20);
        titleView.setPadding(16, 16, 16, 16);
        addView(titleView);
        webView = new WebView(activity);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        activity.menuHelper = new ContentMenuHelper(this);
        new Thread(new ContentLoadTask(this)).start();
    }

    public void reloadMenu(boolean hasOriginal) {
        // menu must be set before this call. Clearing first keeps repeated calls from adding the
        // item twice.
        menu.clear();
        if (hasOriginal)
            menu.add(0, MENU_ORIGINAL, 0, R.string.content_org_link);
    }

    public boolean onMenuItemSelected(MenuItem item) {
        // Returns false for any other item, so the caller can handle it.
        if (item.getItemId() != MENU_ORIGINAL)
            return false;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(originalUrl)));
        return true;
    }

    void show(JSONObject json) {
        // optJSONObject gives null when StatusInfo is absent, and that null goes to ListResult as
        // is.
        ListResult status = new ListResult(json.optJSONObject("StatusInfo"));
        if (!status.success) {
            ActionDispatcher.showMessage(activity, status.message, status);
            return;
        }
        titleView.setText(json.optString("title"));
        // Using the server address as the base URL makes relative links and resources in the HTML
        // resolve against the server.
        webView.loadDataWithBaseURL(AppConfig.getServerUrl(activity, ""), json.optString("content"), "text/html", "utf-8", "");
        originalUrl = json.optString("orgUrl");
        // Makes the activity rebuild its options menu, so the menu can reflect the new
        // originalUrl.
        activity.invalidateOptionsMenu();
    }

    static final class ContentLoadTask implements Runnable {
        private final ContentShowView view;

        ContentLoadTask(ContentShowView view) {
            this.view = view;
        }

        public void run() {
            try {
                // actionParam is appended right after the zid value, with the common parameters
                // last.
                String url = AppConfig.getServerUrl(view.activity, "") + "/content/Show." + AppConfig.pageExtension + "?ZID=" + view.activity.actionItem.zid + view.activity.actionItem.actionParam + AppConfig.getCommonParams(view.activity);
                final JSONObject json = new JSONObject(HttpHelper.request(view.activity, url, 0, true, false));
                view.handler.post(new Runnable() {
                    public void run() {
                        view.show(json);
                    }
                });
            } catch (Exception e) {
                ActionDispatcher.showMessage(view.activity, String.valueOf(e.getMessage()), null);
            }
        }
    }
}
