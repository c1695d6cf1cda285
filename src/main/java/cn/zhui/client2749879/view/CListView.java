/*
 * Builds a vertical screen: a bar with a header text and a home button, an XListView filling the
 * remaining space, an empty-state text and a hidden loading footer. Fetching, paging and row
 * rendering live in helper objects that are given this view and reach its state through the static
 * accessors. That state is page, lastPosition, loading, refreshing, reloadPending, the result and
 * the two item lists. attachActivity starts the fetch on a new thread, and refreshList posts a
 * refresh task to the main thread. watchResult keeps at most one reload listener registered on the
 * activity.
 */
package cn.zhui.client2749879.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.component.XListView;
import unnamed.ActionItem;
import unnamed.CardAdapter;
import unnamed.DetailCallback;
import unnamed.DismissOnClickListener;
import unnamed.GoHomeClickListener;
import unnamed.ItemClickListener;
import unnamed.ListEndLoader;
import unnamed.ListFetchTask;
import unnamed.ListLoadCallbackImpl;
import unnamed.ListRefreshTask;
import unnamed.ListResult;
import unnamed.ListSetupCallbackImpl;
import unnamed.LoadResult;
import unnamed.ResultReloadListener;

/** A server list, 50 rows a page, the next page fetched at the list's end. */
public class CListView extends LinearLayout {
    /**
     * Bound to the main looper, so tasks posted through it by refreshList or through getUiHandler
     * can change views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Not final: attachActivity replaces the activity given to the constructor.
     */
    private BaseActivity activity;
    private LoadResult result;
    /**
     * Raw lists, filled and read only by the helpers through getCardItems and getNoticeItems.
     */
    private final ArrayList cardItems = new ArrayList();
    private final ArrayList noticeItems = new ArrayList();
    private CardAdapter cardAdapter;
    private final XListView listView;
    private final TextView headerView;
    private final TextView emptyView;
    private final View loadingFooter;
    /**
     * One runnable reused for every fetch; each attachActivity runs it on a new thread.
     */
    private final ListFetchTask fetchTask = new ListFetchTask(this);
    private final DetailCallback loadCallback = new ListLoadCallbackImpl(this);
    private ResultReloadListener reloadListener;
    /**
     * Starts at 1 and only ever goes up, through nextPage.
     */
    private int page = 1;
    /**
     * -1 until a helper records a position.
     */
    private int lastPosition = -1;
    private boolean loading;
    /**
     * Starts true, unlike loading and reloadPending, which start false.
     */
    private boolean refreshing = true;
    private boolean reloadPending;

    public CListView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        headerView = new TextView(activity);
        headerView.setPadding(16, 0, 0, 0);
        // Zero width with weight 1 lets the header take whatever width the home button leaves.
        bar.addView(headerView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button home = new Button(activity);
        home.setText(R.string.list_home);
        home.setOnClickListener(new GoHomeClickListener(this));
        bar.addView(home);
        addView(bar);
        listView = new XListView(activity);
        listView.setScrollListener(new ListEndLoader(this));
        // The list and the empty view both use height 0 with weight 1, so they split the space
        // when both are visible; the empty view starts GONE, so at first the list takes it all.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        emptyView = new TextView(activity);
        emptyView.setPadding(16, 16, 16, 16);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        TextView footer = new TextView(activity);
        footer.setText(R.string.Loading);
        footer.setPadding(16, 16, 16, 16);
        footer.setVisibility(GONE);
        loadingFooter = footer;
        addView(loadingFooter);
        // Runs last, once every field the setup callback can reach through the accessors has been
        // assigned.
        new ListSetupCallbackImpl(this).onUpdate();
    }

    public void showEmpty(String header) {
        showHeader(this, header);
        emptyView.setText(R.string.list_empty);
        // ListView shows emptyView in place of its rows whenever its adapter reports no items.
        listView.setEmptyView(emptyView);
    }

    /** The server's failure: its actions, retry unless disabled, and close. */
    public void showFailure(BaseActivity activity, ListResult status) {
        // Server actions come first and retry last, so with two actions and retry allowed the
        // dialog lists three choices, retry at index 2.
        ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
        for (ActionItem item : status.items)
            choices.add(item.title);
        if (!status.retryDisabled)
            choices.add(activity.getString(R.string.retry));
        CharSequence[] array = choices.toArray(new CharSequence[0]);
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(array, new ItemClickListener(this, status, activity, array))
                .setNegativeButton(R.string.finish, new DismissOnClickListener(this)).show();
        // Called as soon as the dialog is shown, without waiting for the user to choose.
        loadCallback.onRefresh();
    }

    public static BaseActivity getActivity(CListView view) {
        return view.activity;
    }

    /** Joins the list to its screen and fetches the first page. */
    public static void attachActivity(CListView view, BaseActivity activity) {
        // The activity is replaced before the thread starts, so the fetch sees the new one.
        view.activity = activity;
        new Thread(view.fetchTask).start();
    }

    /** Reloads the list when the screen that the action opens returns. */
    public static void watchResult(CListView view, ActionItem action) {
        // The old listener is removed first, so repeated calls replace the registration instead of
        // stacking reloads.
        if (view.reloadListener != null)
            view.activity.removeActivityResultListener(view.reloadListener);
        view.reloadListener = new ResultReloadListener(view, action);
        view.activity.addActivityResultListener(view.reloadListener);
    }

    public static LoadResult getResult(CListView view) {
        return view.result;
    }

    public static void setResult(CListView view, LoadResult result) {
        view.result = result;
    }

    public static void refreshList(CListView view) {
        // Posted rather than run directly, so it is safe to call from the fetch thread.
        view.handler.post(new ListRefreshTask(view));
    }

    public static ArrayList getCardItems(CListView view) {
        return view.cardItems;
    }

    public static ArrayList getNoticeItems(CListView view) {
        return view.noticeItems;
    }

    public static CardAdapter getCardAdapter(CListView view) {
        return view.cardAdapter;
    }

    public static void setCardAdapter(CListView view, CardAdapter adapter) {
        view.cardAdapter = adapter;
    }

    public static ListView getListView(CListView view) {
        return view.listView;
    }

    public static View getLoadingFooter(CListView view) {
        return view.loadingFooter;
    }

    public static Object getImageOptions(CListView view) {
        return view.activity.imageOptions;
    }

    public static void showHeader(CListView view, String header) {
        view.headerView.setText(header);
    }

    public static Runnable getFetchTask(CListView view) {
        return view.fetchTask;
    }

    public static Handler getUiHandler(CListView view) {
        return view.handler;
    }

    public static int getPage(CListView view) {
        return view.page;
    }

    public static int getPageCount(CListView view) {
        // Returns 0 until a result is stored, so a check such as page 1 < 0 reports no further
        // pages.
        return view.result == null ? 0 : view.result.pageCount;
    }

    public static void nextPage(CListView view) {
        view.page++;
    }

    public static int getLastPosition(CListView view) {
        return view.lastPosition;
    }

    public static void setLastPosition(CListView view, int position) {
        view.lastPosition = position;
    }

    public static boolean isLoading(CListView view) {
        return view.loading;
    }

    public static void setLoading(CListView view, boolean loading) {
        view.loading = loading;
    }

    public static boolean isRefreshing(CListView view) {
        return view.refreshing;
    }

    public static void setRefreshing(CListView view, boolean refreshing) {
        view.refreshing = refreshing;
    }

    public static void setReloadPending(CListView view, boolean pending) {
        view.reloadPending = pending;
    }

    /**
     * Read from the activity's current action item on every call, so both values follow
     * attachActivity.
     */
    public static int getRequestId(CListView view) {
        return view.activity.actionItem.actionId;
    }

    public static String getRequestParams(CListView view) {
        return view.activity.actionItem.actionParam;
    }
}
