/*
 * Shows one saved receiver address read-only from the Intent's ReceiverInfo extra. The edit and
 * set-default actions are handled by listener classes that reach this view through its static
 * accessors. receiverInfo is the only mutable field and can be swapped through setReceiverInfo.
 * The labels are written once in the constructor.
 */
package cn.zhui.client2749879.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import unnamed.AddressDetailActivityResultListener;
import unnamed.AddressSetDefaultClickListener;
import unnamed.AddressEditClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressInfo;

/** One receiver address: edit it, or make it the default (10003). */
public class WeShopReceiverAddressDetailView extends FrameLayout {
    private final BaseActivity activity;
    /**
     * Bound to the looper of the constructing thread, so it posts to the UI thread only when the
     * view is built there.
     */
    private final Handler handler = new Handler();
    private final Dialog progressDialog;
    private ReceiverAddressInfo receiverInfo;

    public WeShopReceiverAddressDetailView(BaseActivity activity, Intent intent) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.ws_address_detail, this);
        progressDialog = LoadingDialog.create(activity);
        activity.setHeaderTitle(activity.getString(R.string.address_detail_title), null);
        activity.addActivityResultListener(new AddressDetailActivityResultListener(this));
        findViewById(R.id.address_detail_edit).setOnClickListener(new AddressEditClickListener(this));
        findViewById(R.id.address_detail_default).setOnClickListener(new AddressSetDefaultClickListener(this));
        // There is no fallback as the add form has, so a missing ReceiverInfo extra fails on the
        // next line.
        receiverInfo = (ReceiverAddressInfo) intent.getSerializableExtra("ReceiverInfo");
        // Needs at least three space-separated parts in fullAddress. The limit of 4 leaves
        // anything after the third space in parts[3], which is not displayed.
        String[] parts = receiverInfo.fullAddress.split(" ", 4);
        getProvinceText(this).setText(parts[0]);
        getCityText(this).setText(parts[1]);
        getDistrictText(this).setText(parts[2]);
        getAddressText(this).setText(receiverInfo.address);
        getNameText(this).setText(receiverInfo.receiverName);
        getMobileText(this).setText(receiverInfo.mobileNumber);
        getPostCodeText(this).setText(receiverInfo.postCode);
    }

    public static BaseActivity getActivity(WeShopReceiverAddressDetailView v) {
        return v.activity;
    }

    public static ReceiverAddressInfo getReceiverInfo(WeShopReceiverAddressDetailView v) {
        return v.receiverInfo;
    }

    /**
     * Only replaces the field. The labels keep the constructor's text unless something rewrites
     * them through the getters.
     */
    public static void setReceiverInfo(WeShopReceiverAddressDetailView v, ReceiverAddressInfo info) {
        v.receiverInfo = info;
    }

    public static TextView getProvinceText(WeShopReceiverAddressDetailView v) {
        return (TextView) v.findViewById(R.id.address_detail_province);
    }

    public static TextView getCityText(WeShopReceiverAddressDetailView v) {
        return (TextView) v.findViewById(R.id.address_detail_city);
    }

    public static TextView getDistrictText(WeShopReceiverAddressDetailView v) {
        return (TextView) v.findViewById(R.id.address_detail_district);
    }

    public static TextView getAddressText(WeShopReceiverAddressDetailView v) {
        return (TextView) v.findViewById(R.id.address_detail_street);
    }

    public static TextView getNameText(WeShopReceiverAddressDetailView v) {
        return (TextView) v.findViewById(R.id.address_detail_name);
    }

    public static TextView getMobileText(WeShopReceiverAddressDetailView v) {
        return (TextView) v.findViewById(R.id.address_detail_mobile);
    }

    public static TextView getPostCodeText(WeShopReceiverAddressDetailView v) {
        return (TextView) v.findViewById(R.id.address_detail_postcode);
    }

    public static Dialog getProgressDialog(WeShopReceiverAddressDetailView v) {
        return v.progressDialog;
    }

    public static Handler getHandler(WeShopReceiverAddressDetailView v) {
        return v.handler;
    }
}
