/*
 * Builds the order page for one cart. The cart ID is read from the action's query, the cart is
 * fetched on a worker thread, and bind fills the page on the main thread. bind keeps the shop
 * groups, one seller note per shop and the goods total, then sets up the shop list, the receiver
 * picker, the submit control and the link. A receiver result listener handles receiver choices,
 * and an initial receiver is fed to it as if it had just been picked. At submit time, the data
 * comes from the comment parameters, which empty on each read, from the total and from the
 * cash-on-delivery box.
 */
package cn.zhui.client2749879.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import unnamed.CartReceiverResultListener;
import unnamed.ApiClient;
import unnamed.OrderCartShopAdapter;
import unnamed.CartLinkClickListener;
import unnamed.CheckoutClickListener;
import unnamed.Comment;
import unnamed.OrderCartDialogDismissListener;
import unnamed.LoadingDialog;
import unnamed.OrderCartInfo;
import unnamed.ReceiverSelectClickListener;
import unnamed.ShopGroupHead;

/** The order from the cart ("&CartID="): the receiver, each shop's fee for it, notes to sellers, the total, submit. */
public class WeShopOrderCartView extends FrameLayout {
    /**
     * Each group is a list whose first element is its ShopGroupHead; bind replaces this with the
     * fetched groups.
     */
    public ArrayList<ArrayList<Object>> shopGroups = new ArrayList<ArrayList<Object>>();
    /**
     * One note per shop group, added in group order with that group's shopId.
     */
    public ArrayList<Comment> comments = new ArrayList<Comment>();
    private final BaseActivity activity;
    private final Handler handler = new Handler();
    private final Dialog progressDialog;
    private OrderCartInfo cartInfo;
    /**
     * Stays 0 until a receiver is stored through setReceiverId.
     */
    private long receiverId;
    private int feeReceiverId;
    /**
     * Starts as the goods total; amounts are added through addToTotal, or setTotal replaces it.
     */
    private double total;
    /**
     * Seller-note query text, built up by appendComment and emptied by getCommentParams.
     */
    private String commentParams = "";

    public WeShopOrderCartView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.ws_order_cart, this);
        progressDialog = LoadingDialog.create(activity);
        // Shown before the fetch starts; bind always dismisses it, whether the load succeeded or
        // not.
        progressDialog.show();
        // Prefixing "?" lets Uri read the bare parameter string as a query: "CartID=12&x=1"
        // becomes "?CartID=12&x=1", giving "12". A missing CartID gives null.
        final String cartId = Uri.parse("?" + activity.actionItem.actionParam).getQueryParameter("CartID");
        new Thread(() -> {
            OrderCartInfo info = null;
            try {
                // Any exception leaves info null, which bind reports as the generic load error.
                info = new OrderCartInfo(ApiClient.fetchPath(activity, "/weshop/order/WsOrderCart", "&CartID=" + Uri.encode(cartId)));
            } catch (Exception e) {
                ApiClient.warn("WeShopOrderCartView", e.toString());
            }
            final OrderCartInfo loaded = info;
            // Back on the handler's thread, where bind works on the views.
            handler.post(() -> bind(loaded));
        }).start();
    }

    private void bind(OrderCartInfo info) {
        progressDialog.dismiss();
        // Null means the request failed; a non-null failure shows the server's own message
        // instead. In both cases nothing else is set up.
        if (info == null || !info.status.success) {
            showMessage(this, activity, info == null ? activity.getString(R.string.LoadError) : info.status.message);
            return;
        }
        cartInfo = info;
        shopGroups = info.shopGroups;
        // The first element of every group is cast to ShopGroupHead, so each group must be
        // non-empty and start with one.
        for (ArrayList<Object> group : shopGroups)
            comments.add(new Comment(((ShopGroupHead) group.get(0)).shopId));
        total = info.goodsTotal;
        // Shown with two decimals after the label, so 12.5 appears as 12.50.
        getTotalView(this).setText(getTotalLabel(this) + String.format("%.2f", total));
        OrderCartShopAdapter adapter = new OrderCartShopAdapter(this);
        ((ListView) findViewById(R.id.order_cart_list)).setAdapter(adapter);
        CartReceiverResultListener receiverListener = new CartReceiverResultListener(this, adapter);
        // Registered on the activity, so receivers picked later reach this same listener and
        // adapter.
        activity.addActivityResultListener(receiverListener);
        findViewById(R.id.order_cart_receiver).setOnClickListener(new ReceiverSelectClickListener(this));
        findViewById(R.id.order_cart_submit).setOnClickListener(new CheckoutClickListener(this));
        TextView link = findViewById(R.id.order_cart_link);
        link.setText(info.linkAction.title);
        link.setOnClickListener(new CartLinkClickListener(this));
        // Replays the cart's saved receiver through the same listener a picked receiver goes
        // through, passing codes 60234 and 10002 and the "ReceiverInfo" extra, so the first
        // display takes the same path as a later choice.
        if (info.receiver != null)
            receiverListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", info.receiver));
    }

    public static BaseActivity getActivity(WeShopOrderCartView v) {
        return v.activity;
    }

    public static OrderCartInfo getCartInfo(WeShopOrderCartView v) {
        return v.cartInfo;
    }

    public static String getCartId(WeShopOrderCartView v) {
        // Reads cartInfo, which stays null until bind succeeds.
        return v.cartInfo.cartId;
    }

    public static TextView getReceiverNameView(WeShopOrderCartView v) {
        // Looked up on every call rather than stored; the other view getters here do the same.
        return (TextView) v.findViewById(R.id.order_cart_receiver_name);
    }

    public static TextView getReceiverAddressView(WeShopOrderCartView v) {
        return (TextView) v.findViewById(R.id.order_cart_receiver_address);
    }

    public static View getNoReceiverView(WeShopOrderCartView v) {
        return v.findViewById(R.id.order_cart_no_receiver);
    }

    public static long getReceiverId(WeShopOrderCartView v) {
        return v.receiverId;
    }

    public static void setReceiverId(WeShopOrderCartView v, long id) {
        v.receiverId = id;
    }

    public static int getFeeReceiverId(WeShopOrderCartView v) {
        return v.feeReceiverId;
    }

    public static void setFeeReceiverId(WeShopOrderCartView v, int id) {
        v.feeReceiverId = id;
    }

    public static Handler getHandler(WeShopOrderCartView v) {
        return v.handler;
    }

    public static Dialog getProgressDialog(WeShopOrderCartView v) {
        return v.progressDialog;
    }

    public static void showMessage(WeShopOrderCartView v, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message).setPositiveButton(R.string.sOK, new OrderCartDialogDismissListener(v)).show();
    }

    public static double getGoodsTotal(WeShopOrderCartView v) {
        return v.cartInfo.goodsTotal;
    }

    public static void setTotal(WeShopOrderCartView v, double total) {
        v.total = total;
    }

    public static void addToTotal(WeShopOrderCartView v, double amount) {
        v.total += amount;
    }

    public static double getTotal(WeShopOrderCartView v) {
        return v.total;
    }

    public static TextView getTotalView(WeShopOrderCartView v) {
        return (TextView) v.findViewById(R.id.order_cart_total);
    }

    public static String getTotalLabel(WeShopOrderCartView v) {
        return v.activity.getString(R.string.order_total_label);
    }

    /** Called for each seller note of a submit: the notes of this submit only. */
    public static void appendComment(WeShopOrderCartView v, String param) {
        // Plain concatenation: "&a=1" followed by "&b=2" gives "&a=1&b=2".
        v.commentParams += param;
    }

    public static String getCommentParams(WeShopOrderCartView v) {
        // Read-and-clear: a second call returns the empty string until more notes are appended, so
        // notes never carry over into the next submit.
        String params = v.commentParams;
        v.commentParams = "";
        return params;
    }

    /** Cash on delivery, when chosen. */
    public static String getExtraParams(WeShopOrderCartView v) {
        // The box is read at each call, so its state at that moment is what counts.
        return ((CheckBox) v.findViewById(R.id.order_cart_cod)).isChecked() ? "&PayType=cod" : "";
    }
}
