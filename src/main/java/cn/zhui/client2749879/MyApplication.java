/*
 * The process-wide application object. On creation it publishes itself in instance, creates the
 * IWXAPI with the app id, and tracks every activity from its creation to its destruction. It also
 * posts ApplicationStartupTask to the main looper. Static fields hold login, link and cart state
 * that the screens share, mapKeyValid records the map key's status, and the map manager is created
 * only when first needed.
 */
package cn.zhui.client2749879;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import unnamed.ApplicationStartupTask;
import unnamed.UserInfo;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** The application: knows its open activities so that an exit can close them all. */
public class MyApplication extends Application {
    public static MyApplication instance;
    /**
     * This list is filled and emptied by the lifecycle callbacks, which run on the main thread.
     */
    private final ArrayList<Activity> activities = new ArrayList<Activity>();
    /** True while the application starts, until its main thread is first free. */
    private boolean busy = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else here, so code reached later can already use instance.
        instance = this;
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.weixin_app_id), true);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                activities.add(activity);
            }

            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
        // Posted rather than run directly, so the task runs only after onCreate and the main
        // thread's current work have finished.
        new Handler(Looper.getMainLooper()).post(new ApplicationStartupTask(this));
    }

    public static void setBusy(MyApplication app, boolean busy) {
        app.busy = busy;
    }

    public void finishAll() {
        // The loop walks over a copy, so the live list can lose entries through
        // onActivityDestroyed without breaking the iteration.
        for (Activity activity : new ArrayList<Activity>(activities))
            activity.finish();
    }

    public static IWXAPI wxApi;

    /** The user logged in with a phone code, and whether that login holds. */
    public static UserInfo loginUser;
    public static boolean weshopLoggedIn;
    /** The phone login screen's two links; unset when the server gives none. */
    public static String firstLinkUrl;
    public static String secondLinkUrl;
    /** False once the map manager refuses the app's map key. */
    public boolean mapKeyValid = true;
    private com.baidu.mapapi.BMapManager mapManager;

    /** The map manager, started with the app's key on first use; it reports to BaiduGeneralListener. */
    public com.baidu.mapapi.BMapManager getMapManager() {
        // The manager is created and initialized only on the first call; later calls return the
        // same manager.
        if (mapManager == null) {
            mapManager = new com.baidu.mapapi.BMapManager(this);
            mapManager.init(getString(R.string.baidu_map_key), new unnamed.BaiduGeneralListener());
        }
        return mapManager;
    }
    /** How many items the user's cart holds, as the server last said. */
    public static int cartCount;
}
