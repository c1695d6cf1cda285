/*
 * Builds the receiver-address form and sets it up from the Intent. IsModify chooses edit or add
 * mode, ReceiverInfo supplies the address being edited, and IsFirst forces the default box on.
 * Region picking, saving and city-picker results are handled by listener classes that reach back
 * into this view through its static accessors. The form fields are looked up by id on every
 * accessor call.
 */
package cn.zhui.client2749879.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import unnamed.RegionPickClickListener;
import unnamed.AddressDialogNoOpListener;
import unnamed.AddressSaveClickListener;
import unnamed.CityItem;
import unnamed.CityPickerResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressInfo;

/** The address form: adds an address (10003) or saves the one handed in (10001). */
public class WeShopReceiverAddressAddView extends FrameLayout {
    public Dialog progressDialog;
    private final BaseActivity activity;
    /**
     * new Handler() binds to the looper of the thread that builds the view, so posts land on the
     * UI thread only if the view is constructed there.
     */
    private final Handler handler = new Handler();
    private final boolean modify;
    private final ReceiverAddressInfo receiverInfo;
    /**
     * Null until setSelectedCities is called.
     */
    private ArrayList<CityItem> selectedCities;

    public WeShopReceiverAddressAddView(BaseActivity activity, Intent intent) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.ws_address_add, this);
        progressDialog = LoadingDialog.create(activity);
        modify = intent.getBooleanExtra("IsModify", false);
        activity.setHeaderTitle(activity.getString(modify ? R.string.address_edit_title : R.string.address_add_title), null);
        activity.addActivityResultListener(new CityPickerResultListener(this));
        findViewById(R.id.address_add_region).setOnClickListener(new RegionPickClickListener(this));
        findViewById(R.id.address_add_save).setOnClickListener(new AddressSaveClickListener(this));
        ReceiverAddressInfo info = (ReceiverAddressInfo) intent.getSerializableExtra("ReceiverInfo");
        // An existing address is used only when editing. In add mode any ReceiverInfo extra is
        // ignored and a fresh object is used.
        receiverInfo = modify && info != null ? info : new ReceiverAddressInfo();
        ((CheckBox) findViewById(R.id.address_add_default)).setChecked(intent.getBooleanExtra("IsFirst", false) || receiverInfo.isDefault);
        // Fields are prefilled only for a record with a nonzero id.
        if (receiverInfo.id != 0) {
            // fullAddress must hold at least three space-separated parts or parts[1] or parts[2]
            // throws. The limit of 4 keeps any remainder together in parts[3], which the form
            // ignores.
            String[] parts = receiverInfo.fullAddress.split(" ", 4);
            getProvinceText(this).setText(parts[0]);
            getCityText(this).setText(parts[1]);
            getDistrictText(this).setText(parts[2]);
            getAddressEdit(this).setText(receiverInfo.address);
            getNameEdit(this).setText(receiverInfo.receiverName);
            getMobileEdit(this).setText(receiverInfo.mobileNumber);
            getPostCodeEdit(this).setText(receiverInfo.postCode);
        }
    }

    public static BaseActivity getActivity(WeShopReceiverAddressAddView v) {
        return v.activity;
    }

    public static ReceiverAddressInfo getReceiverInfo(WeShopReceiverAddressAddView v) {
        return v.receiverInfo;
    }

    public static boolean isModify(WeShopReceiverAddressAddView v) {
        return v.modify;
    }

    /**
     * Reads the checkbox at call time, so the user's last toggle counts rather than the value set
     * in the constructor.
     */
    public static boolean isDefaultChecked(WeShopReceiverAddressAddView v) {
        return ((CheckBox) v.findViewById(R.id.address_add_default)).isChecked();
    }

    public static EditText getAddressEdit(WeShopReceiverAddressAddView v) {
        return (EditText) v.findViewById(R.id.address_add_street);
    }

    public static EditText getNameEdit(WeShopReceiverAddressAddView v) {
        return (EditText) v.findViewById(R.id.address_add_name);
    }

    public static EditText getMobileEdit(WeShopReceiverAddressAddView v) {
        return (EditText) v.findViewById(R.id.address_add_mobile);
    }

    public static EditText getPostCodeEdit(WeShopReceiverAddressAddView v) {
        return (EditText) v.findViewById(R.id.address_add_postcode);
    }

    public static TextView getProvinceText(WeShopReceiverAddressAddView v) {
        return (TextView) v.findViewById(R.id.address_add_province);
    }

    public static TextView getCityText(WeShopReceiverAddressAddView v) {
        return (TextView) v.findViewById(R.id.address_add_city);
    }

    public static TextView getDistrictText(WeShopReceiverAddressAddView v) {
        return (TextView) v.findViewById(R.id.address_add_district);
    }

    public static ArrayList<CityItem> getSelectedCities(WeShopReceiverAddressAddView v) {
        return v.selectedCities;
    }

    public static void setSelectedCities(WeShopReceiverAddressAddView v, ArrayList<CityItem> cities) {
        v.selectedCities = cities;
    }

    public static Handler getUiHandler(WeShopReceiverAddressAddView v) {
        return v.handler;
    }

    /**
     * An alert with one neutral button. The activity argument, not v's own field, supplies the
     * context.
     */
    public static void showMessage(WeShopReceiverAddressAddView v, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.sDialogTitle).setMessage(message)
                .setNeutralButton(R.string.sStatusDialogButton, new AddressDialogNoOpListener(v)).show();
    }
}
