/*
 * Shows an order's parcels as a row of tabs and, for the selected parcel, a list of its steps with
 * the elapsed time. setData must run before anything else, because it supplies the activity, the
 * loading dialog and the adapter that the other members use. It then fires the selected tab's
 * click listener by hand, so the first query runs. The listeners and the adapter reach the shared
 * state through the static accessors, including a stored year, month and day that persist between
 * calls.
 */
package cn.zhui.client2749879.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import unnamed.LogisticDialogDismissListener;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticResult;
import unnamed.LogisticTabClickListener;

/** An order's parcels as tabs; the steps of the selected one, by day, and how long it has been on its way. */
public class WeShopLogisticView extends FrameLayout {
    private BaseActivity activity;
    /**
     * Created with no looper argument, so it binds to the looper of the thread that constructs the
     * view; that thread must have one.
     */
    private final Handler handler = new Handler();
    /**
     * Parses and formats timestamps as "yyyy-MM-dd HH:mm:ss"; other classes get it through
     * getDateFormat.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final LinearLayout tabLayout;
    private final TextView elapsedText;
    private final ListView listView;
    private Dialog progressDialog;
    private LogisticAdapter adapter;
    /**
     * Stored only through the setters and all 0 at first; this class itself never reads them.
     */
    private int lastYear, lastMonth, lastDay;

    public WeShopLogisticView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ws_order_logistic, this);
        tabLayout = findViewById(R.id.logistic_tabs);
        elapsedText = findViewById(R.id.logistic_elapsed);
        listView = findViewById(R.id.logistic_list);
    }

    /** Shows the tabs and queries the selected parcel (the first when none is). */
    public void setData(BaseActivity activity, LogisticResult result) {
        this.activity = activity;
        // Created here and not in the constructor because it needs the activity, which only
        // arrives with the data.
        progressDialog = LoadingDialog.create(activity);
        // Starts empty; the query started below fills it later through getAdapter.
        adapter = new LogisticAdapter(this, activity, new ArrayList());
        listView.setAdapter(adapter);
        // Needs at least one tab, because get(0) on an empty list throws. A later tab marked
        // selected overrides the first, and if several are marked, the last one wins.
        ActionItem selected = result.tabs.get(0);
        for (ActionItem tab : result.tabs)
            if (tab.selected)
                selected = tab;
        // Shown before the query starts, so it covers the whole load; closing it is left to code
        // that reaches it through getProgressDialog.
        progressDialog.show();
        // Calls the same listener a tab tap uses, with a null view, so the first load takes the
        // same path as any later tap.
        new LogisticTabClickListener(this, result.tabs, selected).onClick(null);
    }

    public void showTabs(List<ActionItem> tabs, ViewGroup layout) {
        // Old tabs are removed first, so each call rebuilds the whole row from the list passed in.
        layout.removeAllViews();
        for (ActionItem tab : tabs) {
            TextView tabView = new TextView(activity);
            tabView.setText(tab.title);
            tabView.setGravity(Gravity.CENTER);
            tabView.setPadding(0, 16, 0, 16);
            // The colour comes from each item's selected flag, not from which tab was last tapped.
            tabView.setBackgroundColor(tab.selected ? Color.parseColor("#ff33aa55") : Color.parseColor("#ffdddddd"));
            tabView.setOnClickListener(new LogisticTabClickListener(this, tabs, tab));
            // Width 0 with weight 1 gives every tab an equal share of the row; with three tabs,
            // each takes a third.
            layout.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public static BaseActivity getActivity(WeShopLogisticView v) {
        return v.activity;
    }

    public static ViewGroup getTabLayout(WeShopLogisticView v) {
        return v.tabLayout;
    }

    public static LogisticAdapter getAdapter(WeShopLogisticView v) {
        return v.adapter;
    }

    public static DateFormat getDateFormat(WeShopLogisticView v) {
        return v.dateFormat;
    }

    public static TextView getElapsedText(WeShopLogisticView v) {
        return v.elapsedText;
    }

    public static int getLastYear(WeShopLogisticView v) {
        return v.lastYear;
    }

    public static void setLastYear(WeShopLogisticView v, int year) {
        v.lastYear = year;
    }

    public static int getLastMonth(WeShopLogisticView v) {
        return v.lastMonth;
    }

    public static void setLastMonth(WeShopLogisticView v, int month) {
        v.lastMonth = month;
    }

    public static int getLastDay(WeShopLogisticView v) {
        return v.lastDay;
    }

    public static void setLastDay(WeShopLogisticView v, int day) {
        v.lastDay = day;
    }

    public static Handler getHandler(WeShopLogisticView v) {
        return v.handler;
    }

    public static Dialog getProgressDialog(WeShopLogisticView v) {
        return v.progressDialog;
    }

    public static void showMessage(WeShopLogisticView v, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message).setPositiveButton(R.string.sOK, new LogisticDialogDismissListener(v)).show();
    }
}
