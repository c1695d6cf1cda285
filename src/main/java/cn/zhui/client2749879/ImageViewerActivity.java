/*
 * Shows a picture full screen. The address in the intent's SourceID extra loads into a WebView
 * that zooms and fits the page to its width, and its web client, chrome client and touch listener
 * all receive this activity. Below it, a GridView menu is built from two ActionItems, and the
 * action and close buttons get listeners that also hold this activity. Those helpers reach shared
 * state through the public overlay field and getImageUrl.
 */
package cn.zhui.client2749879;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CloseViewerListener;
import unnamed.ImageMenuAdapter;
import unnamed.ViewerActionListener;
import unnamed.ViewerChromeClient;
import unnamed.ViewerOverlay;
import unnamed.ViewerTouchFocusListener;
import unnamed.ViewerTouchListener;
import unnamed.ViewerWebClient;

/** The full picture in a zoomable web view, with an overlay that holds the menu (home, save) and close. */
public class ImageViewerActivity extends Activity {
    public ViewerOverlay overlay;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, or Android throws; it turns on the window's
        // progress bar feature.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.image_viewer);
        imageUrl = getIntent().getStringExtra("SourceID");
        // Assigned before the web view and its clients are set up, so the overlay field is already
        // set when any of them runs.
        overlay = new ViewerOverlay(findViewById(R.id.viewer_overlay));
        WebView web = findViewById(R.id.viewer_web);
        web.getSettings().setBuiltInZoomControls(true);
        // Wide viewport together with overview mode starts the page zoomed out, so the picture
        // fits the screen width.
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
        web.setWebViewClient(new ViewerWebClient(this));
        web.setWebChromeClient(new ViewerChromeClient(this));
        web.setOnTouchListener(new ViewerTouchFocusListener(this));
        web.loadUrl(imageUrl);

        ArrayList<ActionItem> menu = new ArrayList<ActionItem>();
        // Each menu entry is an ActionItem that carries only an action type; 100 and 105 are
        // passed to ImageMenuAdapter as they stand.
        for (int type : new int[] { 100, 105 }) {
            ActionItem item = new ActionItem();
            item.actionType = type;
            menu.add(item);
        }
        GridView menuView = findViewById(R.id.viewer_menu);
        menuView.setAdapter(new ImageMenuAdapter(this, this, menu));
        menuView.setOnTouchListener(new ViewerTouchListener(this));
        findViewById(R.id.viewer_action).setOnClickListener(new ViewerActionListener(this));
        findViewById(R.id.viewer_close).setOnClickListener(new CloseViewerListener(this));
    }

    public static String getImageUrl(ImageViewerActivity activity) {
        return activity.imageUrl;
    }
}
