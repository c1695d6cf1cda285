/*
 * Stand-in for the Alipay mobile payment SDK (its legacy AliPay class), which no registry
 * serves. It takes no money: pay() answers "cancelled" (resultStatus 6001) in the SDK's result
 * format. Only a test's own call to answerPaidForTest() makes the next pay() answer paid (9000);
 * then, as the pay service does, it tells the seller's notify_url that the trades are paid.
 */
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {
    private static boolean paidForTest;

    public AliPay(Activity activity, Handler handler) {
    }

    /** Blocks like the SDK and answers "resultStatus={code};memo={...};result={...}". */
    public String pay(String orderInfo) {
        if (paidForTest) {
            paidForTest = false;
            try {
                String trades = java.net.URLEncoder.encode(field(orderInfo, "out_trade_no"), "UTF-8");
                java.net.HttpURLConnection notify = (java.net.HttpURLConnection) new java.net.URL(field(orderInfo, "notify_url") + "?trade_status=TRADE_SUCCESS&out_trade_no=" + trades).openConnection();
                notify.getResponseCode();
                notify.disconnect();
            } catch (java.io.IOException e) {
                return "resultStatus={6002};memo={网络连接出错};result={}";
            }
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }

    private static String field(String orderInfo, String name) {
        int start = orderInfo.indexOf(name + "=\"") + name.length() + 2;
        return orderInfo.substring(start, orderInfo.indexOf('"', start));
    }

    public static void answerPaidForTest() {
        paidForTest = true;
    }
}
