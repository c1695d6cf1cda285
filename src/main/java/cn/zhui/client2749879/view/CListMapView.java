/*
 * Fetches up to 50 entries of the screen's list on a worker thread, then handles them on the main
 * thread. A failure shows the server's message. Success adds a marker overlay built from the
 * entries to the map and reports the result to the activity. The map and popup are static, so each
 * new instance replaces those of the one before, and the static getters let the overlay, pauser
 * and state helper reach them. selectedIndex starts at -1 and is read and written only through its
 * static accessors.
 */
package cn.zhui.client2749879.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.MyApplication;
import cn.zhui.client2749879.R;
import unnamed.ActionDispatcher;
import unnamed.ApiClient;
import unnamed.CListMapPauser;
import unnamed.CListMapStateHelper;
import unnamed.ListMapOverlay;
import unnamed.LoadResult;

/** The entries of a server list as markers on a map, with a popup naming the tapped one. */
public class CListMapView extends FrameLayout {
    /**
     * Static, so it belongs to the most recently constructed view, not to each instance.
     */
    private static MapView mapView;
    private static View popupView;
    private final BaseActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    private int selectedIndex = -1;

    public CListMapView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        // Called before the MapView is built; its return value is not used.
        MyApplication.instance.getMapManager();
        mapView = new MapView(activity);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Inflated with no parent and added to the map at wrap-content size, anchored top left,
        // hidden until something makes it visible.
        popupView = LayoutInflater.from(activity).inflate(R.layout.map_popup, null);
        popupView.setVisibility(GONE);
        mapView.addView(popupView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, MapView.LayoutParams.TOP_LEFT));
        // Gives the activity objects bound to this view, so its lifecycle callbacks can reach the
        // map.
        activity.mapPauser = new CListMapPauser(this);
        activity.mapStateHelper = new CListMapStateHelper(this);
        new Thread(new MapLoadTask(this)).start();
    }

    /**
     * Runs on the main thread; on failure the map gets no overlay and onResultLoaded is not
     * called.
     */
    void show(LoadResult result) {
        if (!result.status.success) {
            ActionDispatcher.showMessage(activity, result.status.message, result.status);
            return;
        }
        ListMapOverlay overlay = new ListMapOverlay(this, getResources().getDrawable(R.drawable.map_marker), result.entries, mapView);
        overlay.addItem(overlayItems);
        mapView.getOverlays().add(overlay);
        // Redraws the map so the new overlay appears.
        mapView.refresh();
        activity.onResultLoaded(result);
    }

    public static MapView getMapView() {
        return mapView;
    }

    public static View getPopupView() {
        return popupView;
    }

    public static ArrayList<OverlayItem> getOverlayItems(CListMapView view) {
        return view.overlayItems;
    }

    public static int getSelectedIndex(CListMapView view) {
        return view.selectedIndex;
    }

    public static void setSelectedIndex(CListMapView view, int index) {
        view.selectedIndex = index;
    }

    public static Activity getActivity(CListMapView view) {
        return view.activity;
    }

    static final class MapLoadTask implements Runnable {
        private final CListMapView view;

        MapLoadTask(CListMapView view) {
            this.view = view;
        }

        public void run() {
            try {
                // Always the first page of 50, so the map never shows entries beyond that one
                // page.
                final LoadResult result = ApiClient.fetchList(view.activity, view.activity.actionItem.actionId, "", 1, 50, view.activity.actionItem.actionParam);
                // Posted to the main thread because show changes views.
                view.handler.post(new Runnable() {
                    public void run() {
                        view.show(result);
                    }
                });
            } catch (Exception e) {
                // On failure the message is shown from the worker thread and show is never called.
                ActionDispatcher.showMessage(view.activity, String.valueOf(e.getMessage()), null);
            }
        }
    }
}
