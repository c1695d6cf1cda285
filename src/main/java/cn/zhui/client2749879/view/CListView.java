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
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private LoadResult result;
    private final ArrayList cardItems = new ArrayList();
    private final ArrayList noticeItems = new ArrayList();
    private CardAdapter cardAdapter;
    private final XListView listView;
    private final TextView headerView;
    private final TextView emptyView;
    private final View loadingFooter;
    private final ListFetchTask fetchTask = new ListFetchTask(this);
    private final DetailCallback loadCallback = new ListLoadCallbackImpl(this);
    private ResultReloadListener reloadListener;
    private int page = 1;
    private int lastPosition = -1;
    private boolean loading;
    private boolean refreshing = true;
    private boolean reloadPending;

    public CListView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        headerView = new TextView(activity);
        headerView.setPadding(16, 0, 0, 0);
        bar.addView(headerView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button home = new Button(activity);
        home.setText(R.string.list_home);
        home.setOnClickListener(new GoHomeClickListener(this));
        bar.addView(home);
        addView(bar);
        listView = new XListView(activity);
        listView.setScrollListener(new ListEndLoader(this));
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
        new ListSetupCallbackImpl(this).onUpdate();
    }

    public void showEmpty(String header) {
        showHeader(this, header);
        emptyView.setText(R.string.list_empty);
        listView.setEmptyView(emptyView);
    }

    /** The server's failure: its actions, retry unless disabled, and close. */
    public void showFailure(BaseActivity activity, ListResult status) {
        ArrayList<CharSequence> choices = new ArrayList<CharSequence>();
        for (ActionItem item : status.items)
            choices.add(item.title);
        if (!status.retryDisabled)
            choices.add(activity.getString(R.string.retry));
        CharSequence[] array = choices.toArray(new CharSequence[0]);
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(array, new ItemClickListener(this, status, activity, array))
                .setNegativeButton(R.string.finish, new DismissOnClickListener(this)).show();
        loadCallback.onRefresh();
    }

    public static BaseActivity getActivity(CListView v) {
        return v.activity;
    }

    /** Joins the list to its screen and fetches the first page. */
    public static void attachActivity(CListView v, BaseActivity activity) {
        v.activity = activity;
        new Thread(v.fetchTask).start();
    }

    /** Reloads the list when the screen that the action opens returns. */
    public static void watchResult(CListView v, ActionItem action) {
        if (v.reloadListener != null)
            v.activity.removeActivityResultListener(v.reloadListener);
        v.reloadListener = new ResultReloadListener(v, action);
        v.activity.addActivityResultListener(v.reloadListener);
    }

    public static LoadResult getResult(CListView v) {
        return v.result;
    }

    public static void setResult(CListView v, LoadResult result) {
        v.result = result;
    }

    public static void refreshList(CListView v) {
        v.handler.post(new ListRefreshTask(v));
    }

    public static ArrayList getCardItems(CListView v) {
        return v.cardItems;
    }

    public static ArrayList getNoticeItems(CListView v) {
        return v.noticeItems;
    }

    public static CardAdapter getCardAdapter(CListView v) {
        return v.cardAdapter;
    }

    public static void setCardAdapter(CListView v, CardAdapter adapter) {
        v.cardAdapter = adapter;
    }

    public static ListView getListView(CListView v) {
        return v.listView;
    }

    public static View getLoadingFooter(CListView v) {
        return v.loadingFooter;
    }

    public static Object getImageOptions(CListView v) {
        return v.activity.imageOptions;
    }

    public static void showHeader(CListView v, String header) {
        v.headerView.setText(header);
    }

    public static Runnable getFetchTask(CListView v) {
        return v.fetchTask;
    }

    public static Handler getUiHandler(CListView v) {
        return v.handler;
    }

    public static int getPage(CListView v) {
        return v.page;
    }

    public static int getPageCount(CListView v) {
        return v.result == null ? 0 : v.result.pageCount;
    }

    public static void nextPage(CListView v) {
        v.page++;
    }

    public static int getLastPosition(CListView v) {
        return v.lastPosition;
    }

    public static void setLastPosition(CListView v, int position) {
        v.lastPosition = position;
    }

    public static boolean isLoading(CListView v) {
        return v.loading;
    }

    public static void setLoading(CListView v, boolean loading) {
        v.loading = loading;
    }

    public static boolean isRefreshing(CListView v) {
        return v.refreshing;
    }

    public static void setRefreshing(CListView v, boolean refreshing) {
        v.refreshing = refreshing;
    }

    public static void setReloadPending(CListView v, boolean pending) {
        v.reloadPending = pending;
    }

    public static int getRequestId(CListView v) {
        return v.activity.actionItem.actionId;
    }

    public static String getRequestParams(CListView v) {
        return v.activity.actionItem.actionParam;
    }
}
