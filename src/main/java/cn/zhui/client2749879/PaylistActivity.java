/*
 * Shows the amount from the OrderPayInfo extra and starts payment when the pay button is tapped.
 * pay runs the AliPay call on a new thread and sends its result to PayResultHandler as message 1.
 * An order already marked paid gets a dialog at once, and that dialog's OK button is handled by
 * PayResultDialogListener.
 */
package cn.zhui.client2749879;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.alipay.android.app.sdk.AliPay;

import unnamed.LoadingDialog;
import unnamed.OrderPayInfo;
import unnamed.PayResultDialogListener;
import unnamed.PayResultHandler;

/** The pay screen: the amount and the pay button; the pay SDK's answer goes to PayResultHandler. */
public class PaylistActivity extends Activity {
    public OrderPayInfo payItem;
    private Dialog progressDialog;
    /**
     * Created with the activity on the main thread, so its messages are handled there even though
     * the pay call runs on another thread.
     */
    private final Handler resultHandler = new PayResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ws_order_pay);
        payItem = (OrderPayInfo) getIntent().getSerializableExtra("PayInfo");
        ((TextView) findViewById(R.id.order_pay_amount)).setText(payItem.amount);
        progressDialog = LoadingDialog.create(this);
        findViewById(R.id.order_pay_alipay).setOnClickListener(view -> pay());
        if (payItem.paid)
            new AlertDialog.Builder(this).setTitle(R.string.dialog_title).setMessage(R.string.order_paid)
                    .setPositiveButton(R.string.sOK, new PayResultDialogListener(this)).show();
    }

    private void pay() {
        // Shown before the thread starts; hideProgress dismisses it.
        progressDialog.show();
        // pay returns its result directly, so the call waits on its own thread, and the result is
        // then posted back as message 1 with the result as the message object.
        new Thread(() -> resultHandler.sendMessage(resultHandler.obtainMessage(1, new AliPay(this, resultHandler).pay(payItem.orderInfo)))).start();
    }

    public void hideProgress() {
        progressDialog.dismiss();
    }

    public static OrderPayInfo getPayInfo(PaylistActivity activity) {
        return activity.payItem;
    }
}
