/*
 * Shows a paged feed in an XListView with a loading view. bind sets the header title with a
 * refresh handler, attaches the adapter and scroll listener, and starts the first refresh. Every
 * load goes through startLoading, which sets the loading flag, shows the loading view and runs a
 * refresh or load-more runnable on a new thread. onLoadComplete clears both, and until then
 * neither the header button nor the scroll listener starts anything. The runnables share the items
 * list, page index and page count through the static accessors.
 */
package cn.zhui.client2749879.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import java.util.ArrayList;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.component.XListView;
import unnamed.ActionHandler;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicLoadMoreRunnable;
import unnamed.FriendDynamicRefreshRunnable;

/**
 * What the users that the current user follows have posted, newest first. The header's button
 * refreshes it; scrolling to the end loads the next page.
 */
public class WeShopFriendDynamicView extends FrameLayout {
    private BaseActivity activity;
    /**
     * Main-looper handler, so background runnables can hand view work back to the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final XListView listView;
    private final View loadingView;
    /**
     * Final, and the same list object is given to the adapter; addItems appends to it rather than
     * replacing it.
     */
    private final ArrayList items = new ArrayList();
    private FriendDynamicAdapter adapter;
    private int pageIndex;
    private int pageCount;
    private boolean loading;

    public WeShopFriendDynamicView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_friend_dynamic, this);
        listView = findViewById(R.id.fd_list);
        loadingView = findViewById(R.id.fd_loading);
    }

    public void bind(BaseActivity activity) {
        this.activity = activity;
        activity.setHeaderTitle(activity.getString(R.string.FriendDynamicTitle), new RefreshHandler(this));
        adapter = new FriendDynamicAdapter(this, activity, items);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new LoadMoreScrollListener(this));
        startLoading(this, new FriendDynamicRefreshRunnable(this));
    }

    /**
     * Sets loading on the calling thread before the worker starts, so a second request arriving in
     * between is already refused.
     */
    private static void startLoading(WeShopFriendDynamicView v, Runnable loader) {
        v.loading = true;
        v.loadingView.setVisibility(View.VISIBLE);
        new Thread(loader).start();
    }

    /** Ends a refresh or a load of more, whatever its outcome. */
    public static void onLoadComplete(WeShopFriendDynamicView v) {
        // Changes a view's visibility, so it must run on the UI thread, for example posted through
        // uiHandler.
        v.loading = false;
        v.loadingView.setVisibility(View.GONE);
    }

    public static void addItems(WeShopFriendDynamicView v, ArrayList list) {
        v.items.addAll(list);
    }

    public static BaseActivity getActivity(WeShopFriendDynamicView v) { return v.activity; }
    public static Handler getUiHandler(WeShopFriendDynamicView v) { return v.uiHandler; }
    public static XListView getListView(WeShopFriendDynamicView v) { return v.listView; }
    public static ArrayList getItems(WeShopFriendDynamicView v) { return v.items; }
    public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView v) { return v.adapter; }
    public static int getPageIndex(WeShopFriendDynamicView v) { return v.pageIndex; }
    public static void setPageIndex(WeShopFriendDynamicView v, int index) { v.pageIndex = index; }
    public static int getPageCount(WeShopFriendDynamicView v) { return v.pageCount; }
    public static void setPageCount(WeShopFriendDynamicView v, int count) { v.pageCount = count; }

    static final class RefreshHandler implements ActionHandler {
        private final WeShopFriendDynamicView view;

        RefreshHandler(WeShopFriendDynamicView view) {
            this.view = view;
        }

        @Override
        public void execute() {
            // A press during any load, whether refresh or load-more, is ignored.
            if (!view.loading)
                startLoading(view, new FriendDynamicRefreshRunnable(view));
        }
    }

    static final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
        private final WeShopFriendDynamicView view;

        LoadMoreScrollListener(WeShopFriendDynamicView view) {
            this.view = view;
        }

        @Override
        public void onScroll(AbsListView list, int firstVisible, int visibleCount, int totalCount) {
            // Fires when the last row is in view: first 10 plus 8 visible reaches a total of 18.
            // totalCount > 0 keeps an empty list from loading, and the list's isLastPage flag
            // stops loading after the final page.
            if (totalCount > 0 && firstVisible + visibleCount >= totalCount && !view.listView.isLastPage && !view.loading)
                startLoading(view, new FriendDynamicLoadMoreRunnable(view));
        }

        @Override
        public void onScrollStateChanged(AbsListView list, int state) {
        }
    }
}
