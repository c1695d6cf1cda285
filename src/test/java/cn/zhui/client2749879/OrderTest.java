package cn.zhui.client2749879;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.app.sdk.AliPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2749879.component.XListView;
import stubserver.OrderRoutes;
import unnamed.ActionResult;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends AppTest {

    /** Starts main as the demo user and taps the home page's link of the given action type. */
    private BaseActivity openHome(int type) {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "tok-demo").commit();
        main home = Robolectric.buildActivity(main.class).setup().get();
        WebView web = home.findViewById(R.id.main_web);
        waitFor("the home page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        int index = 0;
        while (!server.homeActions.get(index).contains("\"type\":" + type + ","))
            index++;
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:" + index);
        return open(home, BaseActivity.class);
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static View row(ListView list, int count, int position) {
        waitFor("the rows", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 320, 6000);
            return list.getAdapter() != null && list.getAdapter().getCount() == count && list.getChildCount() > position;
        });
        return list.getChildAt(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private OrderRoutes routes() {
        return server.area(OrderRoutes.class);
    }

    private static String dialogText() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void myOrdersPageByTwentyAndOpenTheDetail() {
        BaseActivity orders = openHome(232);
        XListView list = orders.findViewById(R.id.order_list);
        View first = row(list, 20 + 1, 0);
        assertEquals("西湖茶庄", text(first, R.id.order_shop_title));
        assertEquals("¥128.00", text(first, R.id.order_prod_realPrice));
        assertEquals("共1件商品", text(first, R.id.order_prod_counter));
        list.onScroll(list, 3, 18, 21);
        row(list, 23 + 1, 0);
        first.performClick();
        BaseActivity detail = open(orders, BaseActivity.class);
        assertTrue(((ActionResult) detail.getIntent().getSerializableExtra("ApiFormShowList")).text.contains("龙井新茶 ×1"));
    }

    @Test
    public void confirmingReceiptSendsTheSellerAndReloads() {
        BaseActivity orders = openHome(232);
        ListView list = orders.findViewById(R.id.order_list);
        row(list, 21, 0).findViewById(R.id.order_sureLable).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BaseActivity result = open(orders, BaseActivity.class);
        assertEquals(3, routes().orders.get(0).state);
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("ActionID=392") && r.contains("toUID=2") && r.contains("OID=" + routes().orders.get(0).id)));
        shadowOf(orders).receiveResult(result.getIntent(), Activity.RESULT_CANCELED, null);
        waitFor("the reload", () -> text(row(list, 21, 0), R.id.order_shop_subtitle).endsWith("交易成功"));
    }

    @Test
    public void logisticsLabelsDaysAndTabs() {
        BaseActivity orders = openHome(232);
        row(orders.findViewById(R.id.order_list), 21, 0).findViewById(R.id.order_cancelLable).performClick();
        BaseActivity logistic = open(orders, BaseActivity.class);
        ListView steps = logistic.findViewById(R.id.logistic_list);
        row(steps, 4, 3);
        assertEquals("昨天", text(steps.getChildAt(1), R.id.feed_time));
        assertEquals(View.GONE, steps.getChildAt(2).findViewById(R.id.feed_time).getVisibility());
        String weekAgo = routes().orders.get(0).parcels.get(0).get(3)[0];
        assertEquals(weekAgo.substring(5, 10), text(steps.getChildAt(3), R.id.feed_time));
        assertEquals("已运送7天0小时", ((TextView) logistic.findViewById(R.id.logistic_elapsed)).getText().toString());
        ((android.view.ViewGroup) logistic.findViewById(R.id.logistic_tabs)).getChildAt(1).performClick();
        assertEquals("赠品已发货", text(row(steps, 1, 0), R.id.logistic_content));
    }

    @Test
    public void payingAnswersUnpaidUntilTheTestPays() {
        BaseActivity orders = openHome(232);
        row(orders.findViewById(R.id.order_list), 21, 1).findViewById(R.id.order_cancelLable).performClick();
        WeShopPayActivity pay = open(orders, WeShopPayActivity.class);
        PaylistActivity paylist = open(pay, PaylistActivity.class);
        assertEquals("¥51.00", ((TextView) paylist.findViewById(R.id.order_pay_amount)).getText().toString());
        paylist.findViewById(R.id.order_pay_alipay).performClick();
        waitFor("the answer", () -> dialogText().equals("您已取消支付"));
        assertEquals(0, routes().orders.get(1).state);
        AliPay.answerPaidForTest();
        paylist.findViewById(R.id.order_pay_alipay).performClick();
        waitFor("the paid answer", paylist::isFinishing);
        assertEquals(60235, shadowOf(paylist).getResultCode());
        assertEquals(1, routes().orders.get(1).state);
    }
}
