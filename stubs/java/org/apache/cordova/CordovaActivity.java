/*
 * Stand-in for Apache Cordova's CordovaActivity (cordova-android 3.x), which no registry serves.
 * Only the members the app uses: the root layout, the app view (a WebView whose plugin manager
 * creates plugins by class name and lets the page call them) and loadUrl.
 */
package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

public class CordovaActivity extends Activity implements CordovaInterface {
    protected LinearLayout root;
    protected CordovaWebView appView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
    }

    /** Creates the app view below what the root already holds, and shows the root. */
    public void init() {
        appView = new CordovaWebView(this);
        root.addView(appView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    public void loadUrl(String url) {
        if (appView == null)
            init();
        appView.loadUrl(url);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
