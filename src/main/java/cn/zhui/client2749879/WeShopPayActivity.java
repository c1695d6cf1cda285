/*
 * Fetches the pay details for one or more trades and opens PaylistActivity with them. onCreate
 * builds the query, shows a progress dialog and fetches on a new thread. showPayment then runs on
 * the UI thread and either shows an error and finishes, or stamps the expected result code on the
 * info and starts the pay screen. When that screen returns, the caller receives resultCode only if
 * the pay screen answered with that same code.
 */
package cn.zhui.client2749879;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.OrderPayInfo;

/** Pays trades ("TID" with "toUID", or the "TIDs" of a cart order): fetches what to pay, then the pay screen. */
public class WeShopPayActivity extends Activity {
    private int resultCode;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The code to pass back defaults to RESULT_OK when the caller sends none.
        resultCode = getIntent().getIntExtra("ResultCode", RESULT_OK);
        // Every key is always sent: missing longs become 0 and a missing TIDs becomes empty. For
        // example, TID 12 with no toUID gives &TID=12&toUID=0&TIDs=.
        final String query = "&TID=" + getIntent().getLongExtra("TID", 0) + "&toUID=" + getIntent().getLongExtra("toUID", 0)
                + "&TIDs=" + (getIntent().hasExtra("TIDs") ? getIntent().getStringExtra("TIDs") : "");
        progressDialog = LoadingDialog.create(this);
        progressDialog.show();
        new Thread(() -> {
            OrderPayInfo info = null;
            try {
                info = new OrderPayInfo(ApiClient.fetchPath(this, "/weshop/order/WsOrderPay", query));
            } catch (Exception e) {
                // A failed fetch only logs here and leaves info null, which showPayment treats as
                // a load error.
                ApiClient.warn("WeShopPayActivity", e.toString());
            }
            final OrderPayInfo payInfo = info;
            runOnUiThread(() -> showPayment(payInfo));
        }).start();
    }

    private void showPayment(OrderPayInfo info) {
        progressDialog.dismiss();
        // A reply that parsed but does not report success shows the server's message instead of
        // the generic load error.
        if (info == null || !info.status.success) {
            Toast.makeText(this, info == null ? getString(R.string.LoadError) : info.status.message, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        info.resultCode = resultCode;
        // 60234 is used only as the request code here; onActivityResult does not check it.
        startActivityForResult(new Intent(this, PaylistActivity.class).putExtra("PayInfo", info), 60234);
    }

    @Override
    protected void onActivityResult(int requestCode, int code, Intent data) {
        if (code == resultCode)
            setResult(resultCode);
        // The activity finishes on any return; when the codes differ no result is set, so the
        // caller sees RESULT_CANCELED.
        finish();
    }
}
