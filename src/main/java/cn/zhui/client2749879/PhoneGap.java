/*
 * Runs a Cordova activity whose start page waits behind an advert. onCreate creates fresh latches
 * and the fade-out task, then starts loadAdv on a background thread, which fetches the advert JSON
 * and runs AdvPopupTask on that same thread. The popup and fade helpers reach the layout, the
 * image, the prefs, the Cordova root, init and loadUrl through the static accessors. The two
 * latches let background code wait until the advert's image has settled and until the advert is
 * gone.
 */
package cn.zhui.client2749879;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

import unnamed.AdvConfig;
import unnamed.AdvPopupTask;
import unnamed.AppConfig;
import unnamed.FadeOutTask;
import unnamed.HttpHelper;
import unnamed.PrefStore;

/**
 * The HTML5 app of the intent's "url": the server's advert first (at most once per its interval),
 * then the app view with the app's plugin, loading the url once the advert is gone.
 */
public class PhoneGap extends CordovaActivity {
    /**
     * Static, so each onCreate replaces both latches; code that still holds a latch from an
     * earlier instance keeps waiting on the old one.
     */
    private static CountDownLatch advLatch;
    private static CountDownLatch imageLatch;
    public final Handler handler = new Handler();
    public AdvConfig advConfig;
    private PrefStore prefStore;
    private boolean advShown;
    private LinearLayout advLayout;
    private ImageView advImage;
    private FadeOutTask hideAdvTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each latch has a count of one, so a single countDown releases every waiter.
        advLatch = new CountDownLatch(1);
        imageLatch = new CountDownLatch(1);
        hideAdvTask = new FadeOutTask(this);
        // The network request cannot run on the main thread, so the whole advert step runs on a
        // new thread.
        new Thread(this::loadAdv).start();
    }

    /** Asks the server for the app's advert, then runs the popup, which ends with the start URL. */
    private void loadAdv() {
        try {
            String url = AppConfig.getServerUrl(this, "") + "/html5/Adv." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(this);
            JSONObject json = new JSONObject(HttpHelper.request(this, url, 0, true, false));
            // advConfig stays null when the reply has no adv object or when any step throws.
            if (json.has("adv"))
                advConfig = new AdvConfig(json.getJSONObject("adv"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even after a failed request, because the catch only prints the stack trace.
        new AdvPopupTask(this).run();
    }

    /** Released once the advert's image has loaded or failed. */
    public static CountDownLatch getImageLatch() {
        return imageLatch;
    }

    /** Released once the advert is gone (or was never shown). */
    public static CountDownLatch getAdvLatch() {
        return advLatch;
    }

    public static Runnable getHideAdvTask(PhoneGap activity) {
        return activity.hideAdvTask;
    }

    public static PrefStore getPrefStore(PhoneGap activity) {
        return activity.prefStore;
    }

    public static void setPrefStore(PhoneGap activity, PrefStore store) {
        activity.prefStore = store;
    }

    public static boolean isAdvShown(PhoneGap activity) {
        return activity.advShown;
    }

    public static void setAdvShown(PhoneGap activity, boolean shown) {
        activity.advShown = shown;
    }

    public static LinearLayout getAdvLayout(PhoneGap activity) {
        return activity.advLayout;
    }

    public static void setAdvLayout(PhoneGap activity, LinearLayout layout) {
        activity.advLayout = layout;
    }

    public static ImageView getAdvImage(PhoneGap activity) {
        return activity.advImage;
    }

    public static void setAdvImage(PhoneGap activity, ImageView image) {
        activity.advImage = image;
    }

    public static ViewGroup getRootView(PhoneGap activity) {
        return activity.root;
    }

    public static void initAppView(PhoneGap activity) {
        // Exposes Cordova's init, which creates appView, to the helper tasks.
        activity.init();
    }

    public static CordovaWebView getAppView(PhoneGap activity) {
        return activity.appView;
    }

    public static void loadStartUrl(PhoneGap activity, String url) {
        activity.loadUrl(url);
    }
}
