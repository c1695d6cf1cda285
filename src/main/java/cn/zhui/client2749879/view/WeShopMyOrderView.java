/*
 * Shows the user's orders in a paged list with a loading footer, fetching them on a worker thread
 * through one reusable loader. The constructor registers the view for activity results and starts
 * the first load. A result with request code 60234, the code the submit view uses when it opens
 * payment, clears the list and loads from page 1 again. The loader, scroll listener and list
 * updater share this state through the static accessors. startLoading advances the page,
 * setOrderResult stores the answer, and showOrders posts the updater to this view's handler.
 */
package cn.zhui.client2749879.view;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.ActivityResultListener;
import unnamed.AdapterConfig;
import unnamed.OrderAdapter;
import unnamed.OrderHomeClickListener;
import unnamed.OrderGroup;
import unnamed.OrderListResult;
import unnamed.OrderLoader;
import unnamed.OrderScrollListener;

/** The user's orders, 20 a page, filtered by the action's parameter; reloaded when an order action returns. */
public class WeShopMyOrderView extends FrameLayout implements ActivityResultListener {
    private final BaseActivity activity;
    /**
     * Bound to the looper of the constructing thread; showOrders posts the updater on it.
     */
    private final Handler handler = new Handler();
    private final XListView listView;
    private final View footerView;
    /**
     * A single loader for every page; it reads the page to fetch from this view's state when it
     * runs.
     */
    private final Runnable loadRunnable = new OrderLoader(this);
    private final AdapterConfig adapterConfig = new AdapterConfig();
    private final ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();
    private OrderListResult orderResult;
    private OrderAdapter adapter;
    /**
     * The 1-based page to fetch next; it starts at 1 and goes back to 1 on a reload.
     */
    private int page = 1;
    private int pageCount;
    private boolean loading;
    /**
     * Is -1 before any position is stored, and a reload sets it back to -1.
     */
    private int lastFirstVisibleItem = -1;

    public WeShopMyOrderView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.ws_order_list, this);
        listView = findViewById(R.id.order_list);
        TextView footer = new TextView(activity);
        footer.setText(R.string.Loading);
        footer.setPadding(20, 20, 20, 20);
        footerView = footer;
        // Added once here and never removed; other classes reach it through getLoadingFooter.
        listView.addFooterView(footerView);
        listView.setScrollListener(new OrderScrollListener(this));
        findViewById(R.id.order_home).setOnClickListener(new OrderHomeClickListener(this));
        // Registered before the first load starts, so a result that arrives during that load
        // already reaches this view.
        activity.addActivityResultListener(this);
        new Thread(loadRunnable).start();
    }

    /** An order action has returned: the orders are read again from the first page. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, and a result that arrives while a load is running is
        // dropped rather than queued.
        if (requestCode != 60234 || loading)
            return;
        // Clearing also matters for startLoading: with an empty list it does not advance the page,
        // so the next load fetches page 1.
        orders.clear();
        page = 1;
        lastFirstVisibleItem = -1;
        new Thread(loadRunnable).start();
    }

    /** Opens the order's detail. */
    public void openOrder(OrderGroup order) {
        ActionDispatcher.dispatch(activity, order.detailAction, null);
    }

    public static BaseActivity getActivity(WeShopMyOrderView v) {
        return v.activity;
    }

    public static OrderListResult getOrderResult(WeShopMyOrderView v) {
        return v.orderResult;
    }

    public static void setOrderResult(WeShopMyOrderView v, OrderListResult result) {
        v.orderResult = result;
        // The page count is copied as well, so getPageCount reflects the latest answer.
        v.pageCount = result.pageCount;
    }

    public static void showOrders(WeShopMyOrderView v) {
        // A new updater is posted on each call, so the list is refreshed on the handler's thread,
        // not the caller's.
        v.handler.post(new unnamed.OrderListUpdater(v));
    }

    public static ArrayList<OrderGroup> getOrders(WeShopMyOrderView v) {
        return v.orders;
    }

    public static int getCurrentPage(WeShopMyOrderView v) {
        return v.page;
    }

    public static int getPageCount(WeShopMyOrderView v) {
        return v.pageCount;
    }

    public static OrderAdapter getAdapter(WeShopMyOrderView v) {
        return v.adapter;
    }

    public static void setAdapter(WeShopMyOrderView v, OrderAdapter adapter) {
        v.adapter = adapter;
    }

    public static AdapterConfig getAdapterConfig(WeShopMyOrderView v) {
        return v.adapterConfig;
    }

    public static ListView getListView(WeShopMyOrderView v) {
        return v.listView;
    }

    public static View getLoadingFooter(WeShopMyOrderView v) {
        return v.footerView;
    }

    public static boolean isLoading(WeShopMyOrderView v) {
        return v.loading;
    }

    public static void setLoading(WeShopMyOrderView v, boolean loading) {
        v.loading = loading;
    }

    /** The next page is to be loaded. */
    public static void startLoading(WeShopMyOrderView v) {
        v.loading = true;
        // The first load, with an empty list, keeps page 1; after that, each call moves on by one.
        // For example, with orders shown and page at 2, the next call makes it 3.
        if (!v.orders.isEmpty())
            v.page++;
    }

    public static int getLastFirstVisibleItem(WeShopMyOrderView v) {
        return v.lastFirstVisibleItem;
    }

    public static void setLastFirstVisibleItem(WeShopMyOrderView v, int position) {
        v.lastFirstVisibleItem = position;
    }

    public static Runnable getLoadRunnable(WeShopMyOrderView v) {
        return v.loadRunnable;
    }

    public static Handler getHandler(WeShopMyOrderView v) {
        return v.handler;
    }

    public static void showMessage(WeShopMyOrderView v, BaseActivity activity, String message) {
        ActionDispatcher.showMessage(activity, message, null);
    }

    public static ActivityResultListener getActionListener(WeShopMyOrderView v) {
        // Returns the view itself, which is the activity-result listener it registered.
        return v;
    }
}
