/*
 * Lists the user's receiver addresses from the ReceiverInfo extra. When that extra is absent, it
 * starts from an empty result and loads the list on a background thread. AddressMgtSetupRunnable
 * runs inline at the end of the constructor. setListResult and showList both post to the handler,
 * so the field and the adapter change on the thread that built the view, in the order they were
 * posted.
 */
package cn.zhui.client2749879.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import unnamed.AddressListResult;
import unnamed.AddressMgtActivityResultListener;
import unnamed.AddressMgtLoadTask;
import unnamed.AddressMgtSetupRunnable;
import unnamed.LoadingDialog;

/** The user's receiver addresses: pick one (10002), open one, or add one. */
public class WeShopReceiverAddressMgtView extends FrameLayout {
    private final BaseActivity activity;
    private final Handler handler = new Handler();
    private final Dialog progressDialog;
    private final ListView listView;
    private final View addButton;
    private AddressListResult listResult;

    public WeShopReceiverAddressMgtView(BaseActivity activity, Intent intent) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.ws_address_mgt, this);
        listView = findViewById(R.id.address_mgt_list);
        addButton = findViewById(R.id.address_mgt_add);
        progressDialog = LoadingDialog.create(activity);
        activity.setHeaderTitle(activity.getString(R.string.address_mgt_title), null);
        activity.addActivityResultListener(new AddressMgtActivityResultListener(this));
        listResult = (AddressListResult) intent.getSerializableExtra("ReceiverInfo");
        // With no extra there is no list yet. The empty result keeps getListResult non-null while
        // the load runs.
        if (listResult == null) {
            listResult = new AddressListResult();
            refreshList(this);
        }
        // Called directly with run(), not posted or threaded, so setup finishes before the
        // constructor returns.
        new AddressMgtSetupRunnable(this).run();
    }

    public static BaseActivity getActivity(WeShopReceiverAddressMgtView v) {
        return v.activity;
    }

    public static AddressListResult getListResult(WeShopReceiverAddressMgtView v) {
        return v.listResult;
    }

    /** Called from the loading thread: the list changes on the UI thread, before showList. */
    public static void setListResult(final WeShopReceiverAddressMgtView v, final AddressListResult result) {
        v.handler.post(() -> v.listResult = result);
    }

    public static void showList(final WeShopReceiverAddressMgtView v) {
        // Casts whatever adapter the list holds to BaseAdapter, so an adapter must be set before
        // this post runs.
        v.handler.post(() -> ((BaseAdapter) v.listView.getAdapter()).notifyDataSetChanged());
    }

    public static void refreshList(WeShopReceiverAddressMgtView v) {
        // Every call starts its own new thread.
        new Thread(new AddressMgtLoadTask(v)).start();
    }

    public static View getAddButton(WeShopReceiverAddressMgtView v) {
        return v.addButton;
    }

    public static ListView getListView(WeShopReceiverAddressMgtView v) {
        return v.listView;
    }

    public static Dialog getProgressDialog(WeShopReceiverAddressMgtView v) {
        return v.progressDialog;
    }
}
