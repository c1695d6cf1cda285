/*
 * Starts the app. It shows a splash for up to three seconds, sets up the home WebView, makes sure
 * there is a login, and then loads the home page on a background thread. Loading waits on a static
 * latch. The latch opens at once when a login string is stored; otherwise it stays closed until
 * something counts it down or the 60-second wait runs out. When location is on, the location
 * listener starts the load instead of this code. Results come back through one static main-looper
 * handler, which also carries the splash timer. The static accessors let the helper tasks reach
 * this activity's state.
 */
package cn.zhui.client2749879;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import cn.zhui.client2749879.component.ModulePageLayout;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.AutoRegisterTask;
import unnamed.DownloadStartListener;
import unnamed.ErrorDialogTask;
import unnamed.SplashHideTask;
import unnamed.HideOnTouchListener;
import unnamed.HomeData;
import unnamed.HttpHelper;
import unnamed.LocationUpdateListener;
import unnamed.MainWebViewClient;
import unnamed.PageLoadTask;
import unnamed.PrefStore;
import unnamed.ReloadDialogTask;
import unnamed.PushStartTask;

/** The launcher: the splash, then the home page that the server describes. */
public class main extends Activity {
    public static boolean registered;
    /**
     * Shared by every instance and bound to the main looper, so runnables posted from loader
     * threads run on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on every onCreate; prefs() and startPush read it, so they need an activity to have
     * been created first.
     */
    private static PrefStore prefStore;
    /**
     * A fresh latch with a count of one on every onCreate; loadContent waits on it until it is
     * counted down or 60 seconds pass.
     */
    private static CountDownLatch loginLatch;
    private static boolean contentReady;
    /**
     * Static so homeActions can serve other screens after this activity is gone; it stays null
     * until a home page has loaded.
     */
    private static HomeData lastHome;

    private HomeData pageData;
    private boolean loading;
    private PrefStore notifyStore;
    private View splash;
    private WebView webView;
    private SplashHideTask hideTask;
    private LocationManager locationManager;
    private LocationUpdateListener locationListener;
    private Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        prefStore = new PrefStore(getSharedPreferences("main", Context.MODE_PRIVATE));
        notifyStore = new PrefStore(getSharedPreferences("notify", Context.MODE_PRIVATE));
        // Reset on every creation so isLoadingOrLoaded does not report a page from an earlier
        // instance.
        contentReady = false;
        splash = findViewById(R.id.main_splash);
        splash.setOnTouchListener(new HideOnTouchListener(this));
        hideTask = new SplashHideTask(this);
        // Hides the splash after 3000 ms unless a touch already hid it; onDestroy cancels this
        // task.
        handler.postDelayed(hideTask, 3000);
        CookieSyncManager.createInstance(this);
        webView = findViewById(R.id.main_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebViewClient(new MainWebViewClient(this));
        webView.setDownloadListener(new DownloadStartListener(this));

        loginLatch = new CountDownLatch(1);
        // A missing key yields the empty string, which sends the device through automatic
        // registration below.
        AppConfig.loginString = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        // With a stored login the latch opens at once; otherwise it stays closed while
        // AutoRegisterTask runs.
        if (AppConfig.loginString.equals(""))
            new AutoRegisterTask(this).execute();
        else
            loginLatch.countDown();

        // The home page may depend on where the user is: with location on, the first fix loads it.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Location is used only when coarse permission is granted and the network provider is on;
        // in every other case the home page loads straight away without a location.
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && locationManager.isProviderEnabled("network")) {
            locationListener = new LocationUpdateListener(this);
            // Asks for network fixes at most every 60000 ms, and only after a move of at least 100
            // metres.
            locationManager.requestLocationUpdates("network", 60000, 100, locationListener);
        } else {
            // Marked as loading before the thread starts, so isLoadingOrLoaded is already true
            // while the request is under way.
            setLoading(this, true);
            new Thread(contentLoader(this)).start();
        }
        // Push starts here only for an existing login; a new account starts it through
        // onRegistered.
        if (!AppConfig.loginString.equals(""))
            startPush(this);
        // An alert that opened the app carries ZhuiType; its content is dispatched as an action on
        // top of the home page.
        if (getIntent().hasExtra("ZhuiType"))
            ActionDispatcher.dispatch(this, alarmAction(getIntent()), null);
    }

    @Override
    protected void onDestroy() {
        // The handler is static and outlives the activity, so the pending splash task is removed
        // here; otherwise it would run against a destroyed activity.
        handler.removeCallbacks(hideTask);
        // The listener is set only when location updates were requested in onCreate.
        if (locationListener != null)
            locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    /** One load of the home page; the failure status's dialog (ReloadDialogTask) starts another. */
    public static final class ContentLoader implements Runnable {
        public final main activity;

        ContentLoader(main activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.loadContent(this);
        }
    }

    /** Waits for the login, then fetches the home page's data and shows it. */
    private void loadContent(ContentLoader loader) {
        try {
            // Waits at most 60 seconds; on timeout await returns false and the request goes ahead
            // with whatever login string is set.
            loginLatch.await(60, TimeUnit.SECONDS);
            // The home URL is the server base, then /action/Home., the page extension, and the
            // shared query parameters.
            String url = AppConfig.getServerUrl(this, "") + "/action/Home." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(this);
            // The request runs on this worker thread; any failure here or in parsing lands in the
            // catch below.
            final HomeData data = new HomeData(HttpHelper.request(this, url, 0, true, false));
            // Success posts showHome to the UI thread. A failed status clears loading and offers
            // the server's message with a retry that reuses this same loader.
            if (data.status.success)
                handler.post(() -> showHome(data));
            else {
                loading = false;
                handler.post(new ReloadDialogTask(loader, data.status.message));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing loading lets a later load start; the error dialog is posted to the UI
            // thread.
            loading = false;
            handler.post(new ErrorDialogTask(this, e));
        }
    }

    private void showHome(HomeData data) {
        pageData = data;
        // Both the instance copy and the static lastHome are set, so homeActions always sees the
        // newest page.
        lastHome = data;
        ApiClient.log("home page loaded");
        // Server HTML goes into the WebView with the server URL as its base, so relative links
        // resolve there. With no HTML, PageLoadTask builds the native page.
        if (!data.pageConfig.html.equals(""))
            webView.loadDataWithBaseURL(AppConfig.getServerUrl(this, ""), data.pageConfig.html, "text/html", "utf-8", "");
        else
            handler.post(new PageLoadTask(this));
    }

    public static Runnable contentLoader(main activity) {
        return new ContentLoader(activity);
    }

    public static HomeData getPageData(main activity) {
        return activity.pageData;
    }

    public static void setLoading(main activity, boolean isLoading) {
        activity.loading = isLoading;
    }

    /** True while the home page is loading or once it is shown. */
    public static boolean isLoadingOrLoaded(main activity) {
        return activity.loading || contentReady;
    }

    public static void setContentReady(boolean ready) {
        contentReady = ready;
    }

    public static Handler handler() {
        return handler;
    }

    public static CountDownLatch loginLatch() {
        return loginLatch;
    }

    public static PrefStore prefs() {
        return prefStore;
    }

    public static PrefStore notifyPrefs(main activity) {
        return activity.notifyStore;
    }

    public static View splashView(main activity) {
        return activity.splash;
    }

    public static Runnable splashHideTask(main activity) {
        return activity.hideTask;
    }

    public static LocationManager locationManager(main activity) {
        return activity.locationManager;
    }

    public static Location getLastLocation(main activity) {
        return activity.location;
    }

    public static void setLocation(main activity, Location newLocation) {
        activity.location = newLocation;
    }

    /** Called once the automatic registration has given this device an account. */
    public static void onRegistered(Context context) {
        ApiClient.log("registered as " + context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""));
        startPush(context);
    }

    /** The token that the push server knows this device by: made once, kept in main's prefs. */
    public static String pushToken;

    /** Binds the push token and starts the new-content service, off the main thread. */
    private static void startPush(Context context) {
        // An empty stored token means none was made yet. A random UUID is then created and saved,
        // so the device keeps the same token afterwards.
        pushToken = prefs().getString("PushToken");
        if (pushToken.equals("")) {
            pushToken = UUID.randomUUID().toString();
            prefs().putString("PushToken", pushToken);
        }
        // The application context is passed so the thread does not keep the activity alive.
        new Thread(new PushStartTask(context.getApplicationContext())).start();
    }

    public static boolean isServiceRunning(Context context, String className) {
        // Compares exact class names across every running service the system reports, with no cap
        // on the count.
        for (ActivityManager.RunningServiceInfo info : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE))
            if (info.service.getClassName().equals(className))
                return true;
        return false;
    }

    /** The new content that an alert opened main with (AlarmOpenListener's extras), as an action. */
    private static ActionItem alarmAction(Intent intent) {
        ActionItem item = new ActionItem();
        // Absent extras read as 0, so sourceId becomes "0" and title may be null.
        item.actionType = intent.getIntExtra("ZhuiType", 0);
        item.zid = intent.getIntExtra("SCID", 0);
        item.sourceId = Integer.toString(intent.getIntExtra("ZhuiID", 0));
        item.title = intent.getStringExtra("NewContent");
        return item;
    }

    /** Brought back to the front; a status result of type 8 asks for the home page again. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a RELOAD extra restarts the load; any other intent just brings the activity
        // forward.
        if (intent.getBooleanExtra("RELOAD", false)) {
            setLoading(this, true);
            new Thread(contentLoader(this)).start();
        }
    }

    /** Draws the native home page's blocks. */
    public static ModulePageLayout pageBuilder(main activity) {
        return activity.findViewById(R.id.main_page);
    }

    /** The native home page's background, under its blocks. */
    public static View backgroundView(main activity) {
        return activity.findViewById(R.id.main_background);
    }

    /** The actions of the home page last shown, for the menu of the other screens. */
    public static ArrayList<ActionItem> homeActions() {
        // Returns the live list of the last page rather than a copy, or an empty list before any
        // page has loaded.
        return lastHome == null ? new ArrayList<ActionItem>() : lastHome.actions;
    }
}
