/*
 * Base for paged server lists of PAGE_SIZE entries. load records the page, marks loading, shows a
 * dialog for page 1 and runs the shared PageLoadTask on a new thread. That task fetches the page
 * using loadItem and posts PageApplyTask or PageErrorTask to the main thread. apply drops entries
 * from the requested page onward, appends the new ones, calls the onLoaded hook, notifies the
 * adapter and tells the list whether more entries remain. Subclasses attach the adapter and the
 * list's callbacks.
 */
package cn.zhui.client2749879.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CardAdapter;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.MapEntry;

/**
 * A server list shown through an XListView, 20 entries a page: a page loaded again replaces its
 * entries, a new page is appended.
 */
public class PagedListView extends LinearLayout {
    static final int PAGE_SIZE = 20;
    final BaseActivity activity;
    /**
     * Copies the action id and parameters at construction, so later changes to the activity's
     * action item do not affect loads.
     */
    final ActionItem loadItem = new ActionItem();
    final XListView list;
    final ArrayList<MapEntry> items = new ArrayList<MapEntry>();
    final CardAdapter adapter;
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One runnable shared by every load. It reads page when it runs, not when started, so another
     * load call in between changes which page is fetched.
     */
    private final Runnable loadRunnable = new PageLoadTask(this);
    /**
     * Package-visible, so subclasses can move it.
     */
    int page = 1;
    private int lastIndex = -1;
    private int totalCount;
    private boolean loading;
    private LoadingDialog loadingDialog;

    public PagedListView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        loadItem.actionId = activity.actionItem.actionId;
        loadItem.actionParam = activity.actionItem.actionParam;
        list = new XListView(activity);
        // The adapter is given items itself, so changes to items show after notifyDataSetChanged.
        adapter = new CardAdapter(null, activity, activity.imageOptions, items);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Loads a page; the first with a loading dialog. */
    public void load(int page) {
        // Set before the thread starts, because the task reads this field.
        this.page = page;
        loading = true;
        if (page == 1) {
            // Each page-1 load creates a new dialog and overwrites the reference to the previous
            // one.
            loadingDialog = LoadingDialog.create(activity);
            loadingDialog.show();
        }
        new Thread(loadRunnable).start();
    }

    /** Loads the page after the entries loaded so far (again, if it failed). */
    void loadNext() {
        // With 45 entries held, 45 / 20 + 1 gives page 3, and apply drops the 5 entries past index
        // 40 before appending page 3 again; with 40 held it is also page 3.
        load(items.size() / PAGE_SIZE + 1);
    }

    void apply(LoadResult result) {
        loading = false;
        // Dismissed after every result, not only after the page-1 load that showed it.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (!result.status.success) {
            // Passes true on failure, the same as when entries remain.
            list.stopLoadMore(true);
            ActionDispatcher.showMessage(activity, result.status.message, result.status);
            return;
        }
        totalCount = result.totalCount;
        // For page 2 with 35 entries held, entries are removed until 20 remain, then the new ones
        // are appended. With fewer than (page - 1) * 20 held, nothing is removed and the page
        // lands right after them.
        while (items.size() > (page - 1) * PAGE_SIZE)
            items.remove(items.size() - 1);
        items.addAll(result.entries);
        onLoaded(result);
        adapter.notifyDataSetChanged();
        // With totalCount 45, this passes true at 40 entries and false at 45.
        list.stopLoadMore(items.size() < totalCount);
        activity.onResultLoaded(result);
    }

    /**
     * Hook for subclasses, called after new entries are in items but before the adapter is
     * notified; empty here.
     */
    void onLoaded(LoadResult result) {
    }

    public static int getLastIndex(PagedListView view) {
        return view.lastIndex;
    }

    public static void setLastIndex(PagedListView view, int index) {
        view.lastIndex = index;
    }

    public static int getLoadedCount(PagedListView view) {
        return view.items.size();
    }

    public static int getTotalCount(PagedListView view) {
        return view.totalCount;
    }

    public static boolean isLoading(PagedListView view) {
        return view.loading;
    }

    public static void setLoading(PagedListView view, boolean loading) {
        view.loading = loading;
    }

    public static int getPage(PagedListView view) {
        return view.page;
    }

    public static Runnable getLoadRunnable(PagedListView view) {
        return view.loadRunnable;
    }

    public static LoadingDialog getLoadingDialog(PagedListView view) {
        return view.loadingDialog;
    }

    public static void setLoadingDialog(PagedListView view, LoadingDialog dialog) {
        view.loadingDialog = dialog;
    }

    public static View getFooter(PagedListView view) {
        return view.list.getFooter();
    }

    static final class PageLoadTask implements Runnable {
        private final PagedListView view;

        PageLoadTask(PagedListView view) {
            this.view = view;
        }

        public void run() {
            try {
                // Fetched on the worker thread; the result is handled on the main thread through
                // the posted task.
                view.handler.post(new PageApplyTask(view, ApiClient.fetchList(view.activity, view.loadItem.actionId, "", view.page, PAGE_SIZE, view.loadItem.actionParam)));
            } catch (Exception e) {
                // Any exception from the fetch ends up on the main thread as a message.
                view.handler.post(new PageErrorTask(view, e));
            }
        }
    }

    static final class PageApplyTask implements Runnable {
        private final PagedListView view;
        private final LoadResult result;

        PageApplyTask(PagedListView view, LoadResult result) {
            this.view = view;
            this.result = result;
        }

        public void run() {
            view.apply(result);
        }
    }

    static final class PageErrorTask implements Runnable {
        private final PagedListView view;
        private final Exception error;

        PageErrorTask(PagedListView view, Exception error) {
            this.view = view;
            this.error = error;
        }

        public void run() {
            // Does what the failure branch of apply does, leaving items and totalCount as they
            // were.
            view.loading = false;
            if (view.loadingDialog != null)
                view.loadingDialog.dismiss();
            view.list.stopLoadMore(true);
            ActionDispatcher.showMessage(view.activity, String.valueOf(error.getMessage()), null);
        }
    }
}
