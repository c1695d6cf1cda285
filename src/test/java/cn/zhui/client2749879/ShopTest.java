/*
 * Exercises the shop screens against the stub server: the shop home with paging and category
 * filtering, the product detail with totals, likes and comments, and the cart through to checkout.
 * Each test starts main, taps a home link by its title, and open() builds the BaseActivity that
 * the link or a later tap starts. login() runs the phone-code login by reading the generated code
 * back from AccountRoutes, and tests that comment, contact or check out call it partway through.
 * Server-side state such as carts is read and changed through ShopRoutes to set up or check what
 * the screens show.
 */
package cn.zhui.client2749879;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client2749879.component.MyRange;
import stubserver.AccountRoutes;
import stubserver.ShopRoutes;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppTest {
    private main home;

    @Before
    public void startMain() {
        // weshopLoggedIn is static, so it is reset so that each test starts logged out of the
        // shop.
        MyApplication.weshopLoggedIn = false;
        home = Robolectric.buildActivity(main.class).setup().get();
        waitFor("the home page", () -> shadowOf((WebView) home.findViewById(R.id.main_web)).getLastLoadDataWithBaseURL() != null);
    }

    private ShopRoutes shop() {
        return server.area(ShopRoutes.class);
    }

    /** The cart of the user main registered. */
    private List<ShopRoutes.Line> myCart() {
        // Carts are keyed by the username that main stored under login; a missing name falls back
        // to the key "".
        return shop().carts.get(home.getSharedPreferences("login", 0).getString("username", ""));
    }

    private BaseActivity tapHome(String title) {
        int index = 0;
        // Finds the first action with that exact title, such as "\"title\":\"购物车\""; if none
        // matches, get throws IndexOutOfBoundsException.
        while (!server.homeActions.get(index).contains("\"title\":\"" + title + "\""))
            index++;
        WebView webView = home.findViewById(R.id.main_web);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "action:" + index);
        // Every link these tests tap opens a BaseActivity.
        return open(home);
    }

    /** The screen that the activity starts next, once it does. */
    private static BaseActivity open(Activity from) {
        // An array holds the intent because a lambda can only capture effectively final locals;
        // each poll takes the next intent, so a null is simply retried.
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(BaseActivity.class, next[0]).setup().get();
    }

    private static String text(Object from, int id) {
        // Accepts either an Activity or a View and casts what it finds to TextView.
        return ((TextView) (from instanceof Activity ? ((Activity) from).findViewById(id) : ((View) from).findViewById(id))).getText().toString();
    }

    private void login() {
        BaseActivity login = tapHome("手机登录");
        ((TextView) login.findViewById(R.id.wsl_phone)).setText("13800138000");
        login.findViewById(R.id.wsl_send).performClick();
        AccountRoutes account = server.area(AccountRoutes.class);
        // The server keeps each generated code by phone number, so the test can type the real
        // code.
        waitFor("the code", () -> account.phoneCodes.containsKey("13800138000"));
        ((TextView) login.findViewById(R.id.wsl_code)).setText(account.phoneCodes.get("13800138000"));
        login.findViewById(R.id.wsl_submit).performClick();
        // The flag is set once the login succeeds, so later steps run as a logged-in user.
        waitFor("the phone login", () -> MyApplication.weshopLoggedIn);
    }

    @Test
    public void shopHomePagesAndFiltersByCategory() {
        BaseActivity shopHome = tapHome("小美的小店");
        ListView list = shopHome.findViewById(R.id.shop_products);
        // Counts are adapter rows: 6 after the first page, 11 after tapping more.
        waitFor("the first page", () -> list.getAdapter().getCount() == 6);
        assertEquals("小美的小店", text(shopHome, R.id.base_title));
        shopHome.findViewById(R.id.shop_more).performClick();
        waitFor("the second page", () -> list.getAdapter().getCount() == 11);
        shopHome.findViewById(R.id.shop_category).performClick();
        ExpandableListView categories = ShadowDialog.getLatestDialog().findViewById(R.id.shop_category_list);
        // Builds and clicks the first child of the first category group, which filters the list to
        // that category.
        categories.getExpandableListAdapter().getChildView(0, 0, true, null, categories).performClick();
        waitFor("the category's products", () -> list.getAdapter().getCount() == 5);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("小美的好物3", text(row, R.id.pair_left_title));
        // Each row shows two products, left and right; the first row's right product shows ¥16.00.
        assertEquals("¥16.00", text(row, R.id.pair_right_detail));
        row.findViewById(R.id.pair_left).performClick();
        assertEquals("小美的好物3", text(open(shopHome), R.id.shop_detail_title));
        // Lets the remaining background tasks finish before the test ends.
        waitForTasks();
    }

    @Test
    public void productDetailTotalsLikesAndTakesComments() {
        BaseActivity detail = tapHome("小美的好物1");
        // Setting the quantity to 3 updates the total at once: at ¥11.00 each, 3 × 11.00 = ¥33.00.
        MyRange.getInput(detail.findViewById(R.id.shop_detail_quantity)).setText("3");
        assertEquals("¥33.00", text(detail, R.id.shop_detail_total));
        detail.findViewById(R.id.shop_detail_image).performClick();
        ViewGroup pictures = open(detail).findViewById(R.id.base_content);
        // The picture screen holds two pictures for this product, nested two view levels down.
        assertEquals(2, ((ViewGroup) ((ViewGroup) pictures.getChildAt(0)).getChildAt(0)).getChildCount());
        detail.findViewById(R.id.shop_detail_like).performClick();
        // Liking raises the count from 1 to 2 and adds to the likers grid; the second tap takes it
        // back to 1.
        waitFor("the like", () -> text(detail, R.id.shop_detail_like_count).equals("2"));
        assertEquals(2, ((android.widget.GridView) detail.findViewById(R.id.shop_detail_liker_grid)).getAdapter().getCount());
        detail.findViewById(R.id.shop_detail_like).performClick();
        waitFor("the unlike", () -> text(detail, R.id.shop_detail_like_count).equals("1"));
        login();
        ((TextView) detail.findViewById(R.id.shop_detail_comment_input)).setText("很好看");
        detail.findViewById(R.id.shop_detail_comment_send).performClick();
        // A sent comment clears the input, and it then leads the comment list, 3 rows long; the
        // full comment screen shows 4.
        waitFor("the comment", () -> text(detail, R.id.shop_detail_comment_input).isEmpty());
        ListView comments = detail.findViewById(R.id.shop_detail_comments);
        assertEquals(3, comments.getAdapter().getCount());
        assertTrue(((TextView) comments.getAdapter().getView(0, null, comments)).getText().toString().endsWith("很好看"));
        detail.findViewById(R.id.shop_detail_more_comments).performClick();
        assertEquals(4, ((ListView) open(detail).findViewById(R.id.comment_list)).getAdapter().getCount());
    }

    @Test
    public void buyAndContactAskForLoginFirst() {
        BaseActivity detail = tapHome("小美的好物1");
        detail.findViewById(R.id.shop_detail_buy).performClick();
        // Before login, buy opens an ActionItem screen of type 320 instead of buying; after login,
        // contact opens type 351 with the seller's uid as its parameter.
        assertEquals(320, ((ActionItem) shadowOf(detail).getNextStartedActivity().getSerializableExtra("ActionItem")).actionType);
        login();
        detail.findViewById(R.id.shop_detail_contact).performClick();
        ActionItem contact = (ActionItem) shadowOf(detail).getNextStartedActivity().getSerializableExtra("ActionItem");
        assertEquals(351, contact.actionType);
        assertEquals("&toUID=xiaomei", contact.actionParam);
    }

    @Test
    public void cartTakesItemsChangesThemAndChecksOut() {
        BaseActivity detail = tapHome("小美的好物1");
        MyRange.getInput(detail.findViewById(R.id.shop_detail_quantity)).setText("2");
        detail.findViewById(R.id.shop_detail_add).performClick();
        // Adding a quantity of 2 sets the cart badge to 2.
        waitFor("the badge", () -> text(detail, R.id.shop_detail_cart_count).equals("2"));
        detail.findViewById(R.id.shop_detail_cart).performClick();
        BaseActivity cart = open(detail);
        ListView list = cart.findViewById(R.id.shop_cart_list);
        // The cart shows 2 rows: row 0 holds the shop header and row 1 the item.
        waitFor("the cart", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("小美的小店  满99包邮", text(list.getAdapter().getView(0, null, list), R.id.shop_cart_header));
        list.getAdapter().getView(1, null, list).findViewById(R.id.shop_cart_plus).performClick();
        // The plus button raises the item from 2 to 3 on the server, and then
        // MyApplication.cartCount.
        waitFor("the new quantity", () -> text(list.getAdapter().getView(1, null, list), R.id.shop_cart_quantity).equals("3"));
        waitFor("the cart's count", () -> MyApplication.cartCount == 3);
        // Resuming the detail screen redraws its badge from the new cart count.
        new android.app.Instrumentation().callActivityOnResume(detail);
        assertEquals("3", text(detail, R.id.shop_detail_cart_count));
        list.getAdapter().getView(1, null, list).findViewById(R.id.shop_cart_select).performClick();
        // Selecting the 3 items gives a total of 3 × 11.00 = 33.00.
        assertEquals("33.00", text(cart, R.id.shop_cart_total));
        cart.findViewById(R.id.shop_cart_checkout).performClick();
        ShadowActivity.IntentForResult order = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(60123, order.requestCode);
        // The order screen gets the id of the first cart line as CartID.
        assertEquals("&CartID=" + myCart().get(0).id, ((ActionItem) order.intent.getSerializableExtra("ActionItem")).actionParam);
        ListView ordered = Robolectric.buildActivity(BaseActivity.class, order.intent).setup().get().findViewById(R.id.order_cart_list);
        waitFor("the order's items", () -> ordered.getAdapter() != null);
        assertEquals("小美的好物1  ¥11.00 ×3", ((TextView) ((ViewGroup) ordered.getAdapter().getView(0, null, ordered)).getChildAt(1)).getText().toString());
        // The server cart is emptied first, so the reload that result code 10009 brings finds
        // nothing and shows the empty view.
        myCart().clear();
        shadowOf(cart).receiveResult(order.intent, 10009, null);
        waitFor("the emptied cart", () -> cart.findViewById(R.id.shop_cart_empty).getVisibility() == View.VISIBLE);
        waitForTasks();
    }

    @Test
    public void checkoutWithNothingChosenOnlyTellsSo() {
        BaseActivity cart = tapHome("购物车");
        cart.findViewById(R.id.shop_cart_checkout).performClick();
        // With nothing selected, checkout only shows this alert and starts no screen.
        assertEquals(cart.getString(R.string.shop_select_items), shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        assertEquals(null, shadowOf(cart).getNextStartedActivity());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.shop_cart_empty).getVisibility());
        waitForTasks();
    }
}
