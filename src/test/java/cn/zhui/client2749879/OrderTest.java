/*
 * Robolectric tests for the order list, logistics, payment and checkout screens, run as the
 * logged-in demo user against the stub server. `openHome` stores a login, starts `main`, finds the
 * first home action of a given type and taps it. `open` then builds each following screen from the
 * intent the previous one started, after waiting until that intent exists. `row` forces the list
 * layout that makes row views exist. Assertions compare screen texts with the orders, addresses,
 * carts and request log the server's route areas keep. Tests that answer the address picker go
 * through `choose`, which returns a result to the screen as the picker would.
 */
package cn.zhui.client2749879;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.List;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2749879.component.MyRange;
import cn.zhui.client2749879.component.XListView;
import stubserver.AddressRoutes;
import stubserver.OrderRoutes;
import stubserver.ShopRoutes;
import stubserver.SocialRoutes;
import stubserver.StubServer;
import unnamed.ActionResult;
import unnamed.ReceiverAddressInfo;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends AppTest {

    /** Starts main as the demo user and taps the home page's link of the given action type. */
    private BaseActivity openHome(int type) {
        // The login has to be stored before `main` is built so the whole flow runs as the demo
        // user.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "tok-demo").commit();
        main home = Robolectric.buildActivity(main.class).setup().get();
        WebView web = home.findViewById(R.id.main_web);
        waitFor("the home page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // Takes the first action whose JSON holds `"type":<n>,`. The trailing comma keeps type 23
        // from matching `"type":232,`. If no action matches, `get` throws once the index runs past
        // the list.
        int index = 0;
        while (!server.homeActions.get(index).contains("\"type\":" + type + ","))
            index++;
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:" + index);
        return open(home, BaseActivity.class);
    }

    /**
     * Peeking leaves the intent queued, so after the wait `getNextStartedActivity` can take it and
     * build a `T` from it.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * A ListView creates row views only during layout, so each poll measures and lays it out
     * exactly at 320 by 6000 pixels. It waits until the adapter holds `count` entries and a child
     * exists at `position`, then returns that child.
     */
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

    private static String amount(PaylistActivity paylist) {
        return ((TextView) paylist.findViewById(R.id.order_pay_amount)).getText().toString();
    }

    private OrderRoutes routes() {
        return server.area(OrderRoutes.class);
    }

    /**
     * A dismissed dialog reads as "", so a wait can tell a new message from one that was closed.
     */
    private static String dialogText() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void myOrdersPageByTwentyAndOpenTheDetail() {
        BaseActivity orders = openHome(232);
        XListView list = orders.findViewById(R.id.order_list);
        // The first page gives 20 + 1 adapter entries.
        View first = row(list, 20 + 1, 0);
        assertEquals("阿杰的杂货铺", text(first, R.id.order_shop_title));
        assertEquals("¥25.00", text(first, R.id.order_prod_realPrice));
        assertEquals("共1件商品", text(first, R.id.order_prod_counter));
        // First visible 3 plus 18 visible reaches the total of 21, so the list asks for the next
        // page. The adapter then grows to 23 + 1 entries.
        list.onScroll(list, 3, 18, 21);
        row(list, 23 + 1, 0);
        first.performClick();
        BaseActivity detail = open(orders, BaseActivity.class);
        // The detail screen receives the order detail as an `ActionResult` in the
        // "ApiFormShowList" extra.
        assertTrue(((ActionResult) detail.getIntent().getSerializableExtra("ApiFormShowList")).text.contains("阿杰的杂货25 ×1"));
    }

    @Test
    public void confirmingReceiptSendsTheSellerAndReloadsAfterAFailedPage() {
        // Puts a route in front of the others that fails page 2 of the order list with a status
        // message. Returning null leaves every other request to the later areas.
        server.areas.add(0, (s, path, q, u) -> path.equals("/weshop/order/WsOrderList") && "2".equals(q.get("Page")) ? "{" + StubServer.status(false, "系统繁忙") + "}" : null);
        BaseActivity orders = openHome(232);
        XListView list = orders.findViewById(R.id.order_list);
        row(list, 21, 0);
        // Scrolling to the end asks for page 2; after its failure the list still holds the first
        // page's 21 entries.
        list.onScroll(list, 3, 18, 21);
        waitFor("the failed page", () -> dialogText().equals("系统繁忙"));
        row(list, 21, 0).findViewById(R.id.order_sureLable).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BaseActivity result = open(orders, BaseActivity.class);
        // The first order's state becomes 3 after the receipt is confirmed.
        assertEquals(3, routes().orders.get(0).state);
        // The request must carry action 392, the seller's uid as `toUID` and the order's id as
        // `OID`.
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("ActionID=392") && r.contains("toUID=" + server.area(SocialRoutes.class).uids.get("ajie")) && r.contains("OID=" + routes().orders.get(0).id)));
        // A cancelled result from the result screen makes the order list reload, after which the
        // first order shows its new state.
        shadowOf(orders).receiveResult(result.getIntent(), Activity.RESULT_CANCELED, null);
        waitFor("the reload", () -> text(row(list, 21, 0), R.id.order_shop_subtitle).endsWith("交易成功"));
    }

    @Test
    public void logisticsLabelsDaysAndTabs() {
        BaseActivity orders = openHome(232);
        row(orders.findViewById(R.id.order_list), 21, 0).findViewById(R.id.order_cancelLable).performClick();
        BaseActivity logistic = open(orders, BaseActivity.class);
        ListView steps = logistic.findViewById(R.id.logistic_list);
        // The first parcel has four steps, and all four rows must exist before their time labels
        // are read.
        row(steps, 4, 3);
        assertEquals("昨天", text(steps.getChildAt(1), R.id.feed_time));
        // The third step's time label is hidden.
        assertEquals(View.GONE, steps.getChildAt(2).findViewById(R.id.feed_time).getVisibility());
        String weekAgo = routes().orders.get(0).parcels.get(0).get(3)[0];
        // The week-old step shows characters 5 to 9 of its stored timestamp.
        assertEquals(weekAgo.substring(5, 10), text(steps.getChildAt(3), R.id.feed_time));
        assertEquals("已运送7天0小时", ((TextView) logistic.findViewById(R.id.logistic_elapsed)).getText().toString());
        ((android.view.ViewGroup) logistic.findViewById(R.id.logistic_tabs)).getChildAt(1).performClick();
        assertEquals("赠品已发货", text(row(steps, 1, 0), R.id.logistic_content));
    }

    @Test
    public void payingAnswersUnpaidUntilTheTestPays() {
        BaseActivity orders = openHome(232);
        // The second order's row is used here; its button opens the payment screen.
        row(orders.findViewById(R.id.order_list), 21, 1).findViewById(R.id.order_cancelLable).performClick();
        WeShopPayActivity pay = open(orders, WeShopPayActivity.class);
        PaylistActivity paylist = open(pay, PaylistActivity.class);
        assertEquals("¥24.00", amount(paylist));
        paylist.findViewById(R.id.order_pay_alipay).performClick();
        // The payment stub answers "cancelled" until `answerPaidForTest` is called, so the order
        // stays unpaid at state 0.
        waitFor("the answer", () -> dialogText().equals("您已取消支付"));
        assertEquals(0, routes().orders.get(1).state);
        AliPay.answerPaidForTest();
        paylist.findViewById(R.id.order_pay_alipay).performClick();
        waitFor("the paid answer", paylist::isFinishing);
        // A paid answer finishes the pay list with this result code and moves the order to state
        // 1.
        assertEquals(60235, shadowOf(paylist).getResultCode());
        assertEquals(1, routes().orders.get(1).state);
    }

    /** Taps the receiver row and answers for the address screen it opens. */
    private static void choose(BaseActivity screen, int row, ReceiverAddressInfo receiver, int resultCode) {
        screen.findViewById(row).performClick();
        waitFor("the address screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(chooser, resultCode, new Intent().putExtra("ReceiverInfo", receiver));
    }

    /**
     * Copies the demo user's stored address at `index` into the form the address screen returns;
     * the stored `address` becomes `fullAddress`.
     */
    private ReceiverAddressInfo receiver(int index) {
        AddressRoutes.Address a = server.area(AddressRoutes.class).addresses.get("demo").get(index);
        ReceiverAddressInfo info = new ReceiverAddressInfo();
        info.id = a.id;
        info.cityId = a.cityId;
        info.receiverName = a.receiverName;
        info.mobileNumber = a.mobileNumber;
        info.fullAddress = a.address;
        return info;
    }

    @Test
    public void buyNowRepricesForTheCityAndTheCountThenPays() {
        BaseActivity order = openHome(383);
        TextView total = order.findViewById(R.id.order_total);
        // The price before any choice, using the default receiver.
        assertEquals("¥21.00", total.getText().toString());
        choose(order, R.id.order_receiver, receiver(1), 10002);
        // Choosing the second address changes shipping, so the total drops from ¥21.00 to ¥16.00.
        waitFor("the new price", () -> total.getText().toString().equals("¥16.00"));
        order.findViewById(R.id.order_quantity).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText count = MyRange.getInput(dialog.findViewById(R.id.order_quantity_picker));
        // The picker clamps 150 to the stock limit of 99 and shows a toast.
        count.setText("150");
        assertEquals("99", count.getText().toString());
        assertEquals("超出库存数量", ShadowToast.getTextOfLatestToast());
        // A twelve-digit entry, larger than an `int`, also ends as 99.
        count.setText("123456789012");
        assertEquals("99", count.getText().toString());
        count.setText("3");
        dialog.findViewById(R.id.order_quantity_ok).performClick();
        // Three items at the new address total ¥36.00 once the server has priced the count.
        waitFor("the count's price", () -> total.getText().toString().equals("¥36.00"));
        assertEquals("3", ((TextView) order.findViewById(R.id.order_quantity)).getText().toString());
        order.findViewById(R.id.order_submit).performClick();
        WeShopPayActivity pay = open(order, WeShopPayActivity.class);
        OrderRoutes.Order placed = routes().orders.get(0);
        // The pay screen gets the placed order's id as its "TIDs" extra.
        assertEquals(String.valueOf(placed.id), pay.getIntent().getStringExtra("TIDs"));
        assertEquals(Integer.valueOf(3), placed.lines.get(1));
        assertEquals("¥36.00", amount(open(pay, PaylistActivity.class)));
    }

    @Test
    public void orderFromTheCartPricesShippingByRegionAndSendsTheNotes() {
        BaseActivity cart = openHome(382);
        TextView total = cart.findViewById(R.id.order_cart_total);
        ListView shops = cart.findViewById(R.id.order_cart_list);
        // With the first address, the cart's shops total ¥77.00.
        waitFor("the fees", () -> total.getText().toString().equals("合计：¥77.00"));
        choose(cart, R.id.order_cart_receiver, receiver(1), 10002);
        waitFor("the new fees", () -> total.getText().toString().equals("合计：¥67.00"));
        // At the second address the second shop does not deliver, so its fee row says so and the
        // total drops to ¥67.00.
        assertEquals("不支持配送 该地区暂不配送", text(row(shops, 2, 1), R.id.order_cart_fee));
        choose(cart, R.id.order_cart_receiver, receiver(0), 10002);
        waitFor("the fees again", () -> total.getText().toString().equals("合计：¥77.00"));
        ((TextView) row(shops, 2, 0).findViewById(R.id.order_cart_note)).setText("周末送货 & 谢谢");
        cart.findViewById(R.id.order_cart_submit).performClick();
        WeShopPayActivity pay = open(cart, WeShopPayActivity.class);
        // The pay screen lists the later order first; the note typed on row 0 belongs to that
        // later order.
        assertEquals(routes().orders.get(1).id + "," + routes().orders.get(0).id, pay.getIntent().getStringExtra("TIDs"));
        assertEquals("周末送货 & 谢谢", routes().orders.get(1).comment);
        // Submitting also sets result code 10009 on the cart and empties the demo cart on the
        // server.
        assertEquals(10009, shadowOf(cart).getResultCode());
        assertTrue(server.area(ShopRoutes.class).carts.get("demo").isEmpty());
        assertEquals("¥77.00", amount(open(pay, PaylistActivity.class)));
    }

    @Test
    public void cashOnDeliveryFinishesAndTheFinishScreenFollowsTheSeller() {
        BaseActivity cart = openHome(382);
        waitFor("the fees", () -> ((TextView) cart.findViewById(R.id.order_cart_total)).getText().toString().equals("合计：¥77.00"));
        ((CheckBox) cart.findViewById(R.id.order_cart_cod)).setChecked(true);
        cart.findViewById(R.id.order_cart_submit).performClick();
        BaseActivity finish = open(cart, BaseActivity.class);
        assertEquals(1, routes().orders.get(0).state);
        assertEquals(1, shadowOf(finish).getResultCode());
        finish.findViewById(R.id.order_finish_follow).performClick();
        // The server answers the follow request by saying the seller is already followed.
        waitFor("the follow's answer", () -> dialogText().equals("已经关注过了"));
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/weshop/user/WsFollow") && r.contains("toUID=2")));
        finish.findViewById(R.id.order_finish_home).performClick();
        assertEquals(main.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFirstAddressAddedLetsTheOrderGoThrough() {
        // Empties the demo user's address book but keeps its first entry, so it can be added back
        // later.
        List<AddressRoutes.Address> mine = server.area(AddressRoutes.class).addresses.get("demo");
        AddressRoutes.Address first = mine.remove(0);
        mine.clear();
        BaseActivity cart = openHome(382);
        waitFor("the cart", () -> ((ListView) cart.findViewById(R.id.order_cart_list)).getAdapter() != null);
        cart.findViewById(R.id.order_cart_submit).performClick();
        // Read without waiting, so the missing-address message has to appear during the click.
        assertEquals("请填写收货地址！", dialogText());
        mine.add(first);
        // The address is back on the server before it is chosen, this time with result code 10003.
        choose(cart, R.id.order_cart_receiver, receiver(0), 10003);
        waitFor("the fees", () -> ((TextView) cart.findViewById(R.id.order_cart_total)).getText().toString().equals("合计：¥77.00"));
        cart.findViewById(R.id.order_cart_submit).performClick();
        // The order then goes through the pay screen to the pay list with the full ¥77.00.
        assertEquals("¥77.00", amount(open(open(cart, WeShopPayActivity.class), PaylistActivity.class)));
    }
}
