/*
 * Shows one product ready to buy with its receiver, count and total, and places the order. setData
 * must run before anything else. It keeps the order result, computes the first total and fills the
 * product and receiver views. It also wires the receiver picker, a receiver result listener, the
 * count dialog and the submit button. The dialog holder and the result listener work on the count,
 * receiver, city, coupon, points and total through the static accessors. submit sends the order on
 * a worker thread; on success it opens payment with the returned trade IDs under request code
 * 60234.
 */
package cn.zhui.client2749879.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.WeShopPayActivity;
import unnamed.AddressSelectClickListener;
import unnamed.OrderSubmitDialogDismissListener;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.OrderResult;
import unnamed.QuantityDialogHolder;
import unnamed.ReceiverAddressInfo;
import unnamed.ReceiverInfoResultListener;
import unnamed.RepricedOrderResult;
import unnamed.SubmitResult;

/** Buy now: the receiver (re-priced when its city changes), the count (re-priced), the total, and the order placed. */
public class WeShopOrderSubmitView extends FrameLayout {
    private BaseActivity activity;
    /**
     * Bound to the looper of the constructing thread; submit posts its outcome back through it.
     */
    private final Handler uiHandler = new Handler();
    private Dialog progressDialog;
    private Dialog quantityDialog;
    private OrderResult orderResult;
    private RepricedOrderResult repricedResult;
    /**
     * Starts from the product's quantity in setData and then changes only through setQuantity.
     */
    private int quantity;
    private boolean quantityChanged;
    /**
     * Stays 0 until a receiver is known; submit refuses any value of 0 or less.
     */
    private long addressId;
    /**
     * The current receiver's city, set in setData or through setCityCode.
     */
    private int cityCode;
    /**
     * Coupon and points start from the order result; totalPrice is then adjusted in place through
     * addToTotal, subtractFromTotal and setTotalPrice.
     */
    private double couponAmount, pointsAmount, totalPrice;

    public WeShopOrderSubmitView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ws_order_submit, this);
    }

    public void setData(BaseActivity activity, OrderResult result) {
        this.activity = activity;
        orderResult = result;
        progressDialog = LoadingDialog.create(activity);
        quantity = result.product.quantity;
        couponAmount = result.coupon;
        pointsAmount = result.points;
        // Unit price times count, minus points, plus coupon. A price of "25.00", count 2, points 3
        // and coupon 0 give 47.0. A price text that is not a number throws NumberFormatException
        // here.
        totalPrice = Double.parseDouble(result.product.price.text) * quantity - pointsAmount + couponAmount;
        ((TextView) findViewById(R.id.order_product_title)).setText(result.product.title);
        ((TextView) findViewById(R.id.order_product_price)).setText(result.currencySymbol + result.product.price.text);
        // Concatenating with an empty string turns the int into its text.
        getQuantityText(this).setText("" + quantity);
        // Two decimals after the currency symbol, so 47.0 shows as 47.00.
        getTotalPriceText(this).setText(result.currencySymbol + String.format("%.2f", totalPrice));
        ReceiverAddressInfo receiver = result.receiver;
        // With no receiver, the hint stays visible and addressId stays 0, which submit refuses.
        if (receiver != null) {
            getNoReceiverHint(this).setVisibility(View.GONE);
            getReceiverNameText(this).setText(receiver.receiverName);
            getReceiverPhoneText(this).setText(receiver.mobileNumber);
            getReceiverAddressText(this).setText(receiver.fullAddress);
            addressId = receiver.id;
            cityCode = receiver.cityId;
        }
        getReceiverLayout(this).setOnClickListener(new AddressSelectClickListener(this));
        // Registered on the activity, so every activity result the activity passes on reaches this
        // listener for this view.
        activity.addActivityResultListener(new ReceiverInfoResultListener(this));
        // One dialog for the view's whole lifetime; it is given to the holder, and the count text
        // only shows it.
        quantityDialog = new Dialog(activity);
        new QuantityDialogHolder(this, quantityDialog);
        getQuantityText(this).setOnClickListener(v -> quantityDialog.show());
        // Both handlers read the fields when tapped, not when registered.
        findViewById(R.id.order_submit).setOnClickListener(v -> submit());
    }

    /** Places the order; then payment. */
    private void submit() {
        // With no receiver, a message is shown and no request is made.
        if (addressId <= 0) {
            showMessage(this, activity, "请填写收货地址！");
            return;
        }
        // Shown on the main thread before the worker starts; the posted block dismisses it in
        // every outcome.
        progressDialog.show();
        // Built on the main thread at the moment of the tap, from the product's quantity and the
        // current addressId.
        final String query = "&itemId=" + orderResult.product.productId + "&specId=" + orderResult.product.specId + "&count=" + orderResult.product.quantity + "&ReceiverId=" + addressId;
        new Thread(() -> {
            SubmitResult result = null;
            try {
                result = new SubmitResult(ApiClient.fetchPath(activity, "/weshop/order/WsOrderSubmit", query));
            } catch (Exception e) {
                // An exception leaves result null, which is reported below as the generic load
                // error.
                ApiClient.warn("WeShopOrderSubmitView", e.toString());
            }
            final SubmitResult submitted = result;
            uiHandler.post(() -> {
                progressDialog.dismiss();
                if (submitted == null || !submitted.status.success)
                    showMessage(this, activity, submitted == null ? activity.getString(R.string.LoadError) : submitted.status.message);
                else
                    activity.startActivityForResult(new Intent(activity, WeShopPayActivity.class).putExtra("TIDs", submitted.tradeIds), 60234);
            });
        }).start();
    }

    public static BaseActivity getActivity(WeShopOrderSubmitView v) {
        return v.activity;
    }

    public static Dialog getProgressDialog(WeShopOrderSubmitView v) {
        return v.progressDialog;
    }

    public static OrderResult.ReceiverStatus getReceiverStatus(WeShopOrderSubmitView v) {
        // Reads orderResult, which stays null until setData runs; the same holds for the other
        // getters that read orderResult.
        return v.orderResult.receiverStatus;
    }

    public static Dialog getQuantityDialog(WeShopOrderSubmitView v) {
        return v.quantityDialog;
    }

    public static int getQuantity(WeShopOrderSubmitView v) {
        return v.quantity;
    }

    public static void setQuantity(WeShopOrderSubmitView v, int quantity) {
        v.quantity = quantity;
    }

    /** The count the order is priced for (the dialog's count until it is accepted). */
    public static int getBuyCount(WeShopOrderSubmitView v) {
        return v.orderResult.product.quantity;
    }

    public static boolean isQuantityChanged(WeShopOrderSubmitView v) {
        return v.quantityChanged;
    }

    public static void setQuantityChanged(WeShopOrderSubmitView v, boolean changed) {
        v.quantityChanged = changed;
    }

    public static OrderResult.Product getProductInfo(WeShopOrderSubmitView v) {
        return v.orderResult.product;
    }

    public static long getAddressId(WeShopOrderSubmitView v) {
        return v.addressId;
    }

    public static void setAddressId(WeShopOrderSubmitView v, long id) {
        v.addressId = id;
    }

    public static int getCityCode(WeShopOrderSubmitView v) {
        return v.cityCode;
    }

    public static void setCityCode(WeShopOrderSubmitView v, int code) {
        v.cityCode = code;
    }

    public static void setRepricedResult(WeShopOrderSubmitView v, RepricedOrderResult response) {
        v.repricedResult = response;
    }

    public static double getCouponAmount(WeShopOrderSubmitView v) {
        return v.couponAmount;
    }

    public static void setCouponAmount(WeShopOrderSubmitView v, double amount) {
        v.couponAmount = amount;
    }

    public static double getPointsAmount(WeShopOrderSubmitView v) {
        return v.pointsAmount;
    }

    public static void setPointsAmount(WeShopOrderSubmitView v, double amount) {
        v.pointsAmount = amount;
    }

    public static void addToTotal(WeShopOrderSubmitView v, double amount) {
        // Changes only the stored number; the total text is not updated here.
        v.totalPrice += amount;
    }

    public static void subtractFromTotal(WeShopOrderSubmitView v, double amount) {
        v.totalPrice -= amount;
    }

    public static double getTotalPrice(WeShopOrderSubmitView v) {
        return v.totalPrice;
    }

    public static void setTotalPrice(WeShopOrderSubmitView v, double total) {
        v.totalPrice = total;
    }

    public static TextView getTotalPriceText(WeShopOrderSubmitView v) {
        return (TextView) v.findViewById(R.id.order_total);
    }

    public static String getCurrencySymbol(WeShopOrderSubmitView v) {
        return v.orderResult.currencySymbol;
    }

    public static TextView getQuantityText(WeShopOrderSubmitView v) {
        return (TextView) v.findViewById(R.id.order_quantity);
    }

    public static View getReceiverLayout(WeShopOrderSubmitView v) {
        return v.findViewById(R.id.order_receiver);
    }

    public static TextView getReceiverNameText(WeShopOrderSubmitView v) {
        return (TextView) v.findViewById(R.id.order_receiver_name);
    }

    public static TextView getReceiverPhoneText(WeShopOrderSubmitView v) {
        return (TextView) v.findViewById(R.id.order_receiver_phone);
    }

    public static TextView getReceiverAddressText(WeShopOrderSubmitView v) {
        return (TextView) v.findViewById(R.id.order_receiver_address);
    }

    public static View getNoReceiverHint(WeShopOrderSubmitView v) {
        return v.findViewById(R.id.order_no_receiver);
    }

    public static Handler getUiHandler(WeShopOrderSubmitView v) {
        return v.uiHandler;
    }

    public static void showMessage(WeShopOrderSubmitView v, BaseActivity activity, String message) {
        // Each call builds a new dialog on the activity passed in, and its OK button goes to a
        // listener given this view.
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message).setPositiveButton(R.string.sOK, new OrderSubmitDialogDismissListener(v)).show();
    }
}
