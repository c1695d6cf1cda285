/*
 * Tests the social screens against the stub server: a user's home page with paged products, follow
 * toggling, feed tabs and pull-to-refresh, and the friends' feed with paging and failures. Each
 * test starts main, usually with a demo login, taps a home link by title, and builds the
 * BaseActivity it starts. Server state in SocialRoutes, such as following sets, products and uids,
 * is changed mid-test to create the case checked and is read back to confirm what the app sent.
 * Background loads are awaited with waitFor, and the friends' feed tests also move the main looper
 * clock on while waiting.
 */
package cn.zhui.client2749879;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;
import stubserver.SocialRoutes;
import stubserver.StubServer;
import unnamed.AppConfig;
import unnamed.PairItem;

@RunWith(RobolectricTestRunner.class)
public class SocialTest extends AppTest {

    private SocialRoutes social() {
        // Returns the first registered SocialRoutes; get throws if there is none.
        return (SocialRoutes) server.areas.stream().filter(a -> a instanceof SocialRoutes).findFirst().get();
    }

    private main startMain(boolean asDemo) {
        // Without a stored login, main registers a new user instead.
        if (asDemo)
            RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "tok-demo").commit();
        main a = Robolectric.buildActivity(main.class).setup().get();
        waitFor("the home page", () -> shadowOf((WebView) a.findViewById(R.id.main_web)).getLastLoadDataWithBaseURL() != null);
        return a;
    }

    private static Intent next(Activity a) {
        Intent[] next = new Intent[1];
        // Takes started intents until one arrives; the array lets the lambda store it.
        waitFor("the next screen", () -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    private void tapHomeLink(main a, String title) {
        int index = 0;
        // StubServer.str gives the title in the form it has inside the action JSON; with no match,
        // get throws IndexOutOfBoundsException.
        while (!server.homeActions.get(index).contains(StubServer.str(title)))
            index++;
        WebView web = a.findViewById(R.id.main_web);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:" + index);
    }

    private BaseActivity openHomePageOfXiaomei() {
        main a = startMain(true);
        tapHomeLink(a, "小美的主页");
        return Robolectric.buildActivity(BaseActivity.class, next(a)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void homePageShowsTheOwnerAndPagesTheProductsTwoPerRow() {
        BaseActivity b = openHomePageOfXiaomei();
        assertEquals("xiaomei", text(b, R.id.pc_name));
        assertEquals("粉丝 1", text(b, R.id.pc_follower_count));
        assertEquals("已关注", text(b, R.id.pc_follow_button));
        ListView list = b.findViewById(R.id.pc_list);
        // Rows pair two products each, so 10 rows follow; row 0's right item is 小美的好物2.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("小美的好物2", ((PairItem) list.getAdapter().getItem(0)).rightItem.title);

        // First visible 8 with 2 visible out of 10 puts the last row on screen, which loads the
        // next page and brings the rows to 12.
        shadowOf(list).getOnScrollListener().onScroll(list, 8, 2, 10);
        waitFor("the second page", () -> list.getAdapter().getCount() == 12);
        assertEquals("小美的好物24", ((PairItem) list.getAdapter().getItem(11)).rightItem.title);
    }

    @Test
    public void followButtonUnfollowsAndFollowsShowingTheNewCount() {
        BaseActivity b = openHomePageOfXiaomei();
        b.findViewById(R.id.pc_follow_button).performClick();
        // The button's label flips on each tap, and the follower count and the server's following
        // set change with it.
        waitFor("the unfollow", () -> text(b, R.id.pc_follow_button).equals("关注TA"));
        assertEquals("粉丝 0", text(b, R.id.pc_follower_count));
        assertFalse(social().following.get("demo").contains("xiaomei"));

        b.findViewById(R.id.pc_follow_button).performClick();
        waitFor("the follow", () -> text(b, R.id.pc_follow_button).equals("已关注"));
        assertEquals("粉丝 1", text(b, R.id.pc_follower_count));
        assertTrue(social().following.get("demo").contains("xiaomei"));
    }

    @Test
    public void feedTabsShowThePostsAndTheShares() {
        BaseActivity b = openHomePageOfXiaomei();
        ListView list = b.findViewById(R.id.pc_list);
        b.findViewById(R.id.pc_tab_posts).performClick();
        // Each tab's label gains its count once its items load.
        waitFor("the posts", () -> text(b, R.id.pc_tab_posts).equals("动态 6"));
        View post = list.getAdapter().getView(0, null, list);
        assertEquals("小美的第23条动态", ((TextView) post.findViewById(R.id.feed_content)).getText().toString());

        b.findViewById(R.id.pc_tab_shares).performClick();
        waitFor("the shares", () -> text(b, R.id.pc_tab_shares).equals("分享 6"));
        // The shares tab uses two row view types in the one list.
        assertEquals(2, list.getAdapter().getViewTypeCount());
        View card = list.getAdapter().getView(0, null, list);
        assertEquals("小美的第22条动态", ((TextView) card.findViewById(R.id.feed_content)).getText().toString());
    }

    @Test
    public void returningFromAScreenItOpenedRefreshesTheFollowerCount() {
        BaseActivity b = openHomePageOfXiaomei();
        ListView list = b.findViewById(R.id.pc_list);
        b.findViewById(R.id.pc_tab_shares).performClick();
        waitFor("the shares", () -> text(b, R.id.pc_tab_shares).equals("分享 6"));
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_image).performClick();
        Intent child = next(b);

        Set<String> followed = new HashSet<String>();
        followed.add("xiaomei");
        // Another user now follows xiaomei, so a refresh should show 2 followers.
        social().following.put("someone", followed);
        // Returning a result from the screen that the picture opened makes the page reload the
        // owner's follower count.
        shadowOf(b).receiveResult(child, Activity.RESULT_OK, null);
        waitFor("the new count", () -> text(b, R.id.pc_follower_count).equals("粉丝 2"));
    }

    @Test
    public void pullingTheListDownReloadsTheProducts() {
        BaseActivity b = openHomePageOfXiaomei();
        ListView list = b.findViewById(R.id.pc_list);
        WeShopPersonalCenterView view = (WeShopPersonalCenterView) ((ViewGroup) b.findViewById(R.id.base_content)).getChildAt(0);
        // Drops the first product on the server, so only a real reload shows 小美的好物2 first.
        social().products.get("xiaomei").remove(0);
        ViewGroup.MarginLayoutParams header = (ViewGroup.MarginLayoutParams) WeShopPersonalCenterView.getHeaderView(view).getLayoutParams();
        int rest = header.topMargin;
        int[] at = new int[2];
        int[] base = new int[2];
        list.getLocationInWindow(at);
        view.getLocationInWindow(base);
        // Points 10 pixels inside the list, measured from the view's own origin, because the
        // events are dispatched to the view.
        float x = at[0] - base[0] + 10, y = at[1] - base[1] + 10;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y + 100, 0));
        // Two moves pull 300 pixels down, far enough to show the refresh hint.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, y + 300, 0));
        assertEquals(View.VISIBLE, b.findViewById(R.id.pc_refresh_hint).getVisibility());
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x, y + 300, 0));
        waitFor("the reloaded products", () -> ((PairItem) list.getAdapter().getItem(0)).leftItem.title.equals("小美的好物2"));
        waitForTasks();
        // After the reload the header goes back to its resting top margin.
        assertEquals(rest, header.topMargin);
    }

    @Test
    public void aFailedPageClosesTheLoadingDialogOnEachTab() {
        BaseActivity b = openHomePageOfXiaomei();
        ListView list = b.findViewById(R.id.pc_list);
        WeShopPersonalCenterView view = (WeShopPersonalCenterView) ((ViewGroup) b.findViewById(R.id.base_content)).getChildAt(0);
        // With the uid gone, each page request for xiaomei fails.
        social().uids.remove("xiaomei");
        // Tab 0 stands for scrolling the product list; the others click the posts and shares tabs.
        for (int tab : new int[] { 0, R.id.pc_tab_posts, R.id.pc_tab_shares }) {
            int asked = server.requests.size();
            if (tab == 0)
                shadowOf(list).getOnScrollListener().onScroll(list, 8, 2, 10);
            else
                b.findViewById(tab).performClick();
            // Each step waits for a new request and for the loading dialog to close after its
            // failure.
            waitFor("the failed page and the closed dialog", () -> server.requests.size() > asked && !WeShopPersonalCenterView.getProgressDialog(view).isShowing());
        }
        // The failed pages add no rows.
        assertEquals(10, list.getAdapter().getCount());
    }

    /** demo opens the friends' feed from main and its first page of 20 arrives. */
    private BaseActivity openFriendsFeed() {
        main a = startMain(true);
        tapHomeLink(a, "朋友动态");
        BaseActivity b = Robolectric.buildActivity(BaseActivity.class, next(a)).setup().get();
        ListView list = b.findViewById(R.id.fd_list);
        waitFor("the first page", () -> {
            // Each poll moves the main looper on 100 milliseconds, so posted work runs while
            // waiting.
            idleFor(100);
            return list.getAdapter().getCount() == 20;
        });
        return b;
    }

    @Test
    public void friendsFeedShowsFollowedUsersPostsAndLoadsTheNextPage() {
        BaseActivity b = openFriendsFeed();
        ListView list = b.findViewById(R.id.fd_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("小美的第25条动态", ((TextView) row.findViewById(R.id.fd_content)).getText().toString());
        assertEquals(View.GONE, b.findViewById(R.id.fd_loading).getVisibility());

        // Scrolling to the end of 20 rows asks for page 2, which brings 5 more, 25 in all.
        shadowOf(list).getOnScrollListener().onScroll(list, 15, 5, 20);
        waitFor("the second page", () -> {
            idleFor(100);
            return list.getAdapter().getCount() == 25;
        });
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/weshop/user/WsFriendDynamic") && r.contains("&page=2&")));
    }

    @Test
    public void aFailedRefreshOfTheFriendsFeedEndsTheLoading() {
        BaseActivity b = openFriendsFeed();
        ListView list = b.findViewById(R.id.fd_list);
        // An unknown login string makes the refresh request fail.
        AppConfig.loginString = "tok-unknown";
        b.findViewById(R.id.base_action).performClick();
        assertEquals(View.VISIBLE, b.findViewById(R.id.fd_loading).getVisibility());
        // The loading indicator still ends after the failure, and the list keeps its 20 rows.
        waitFor("the end of the loading", () -> b.findViewById(R.id.fd_loading).getVisibility() == View.GONE);
        assertEquals(20, list.getAdapter().getCount());
    }

    @Test
    public void followLinkFollowsTheUserAndShowsTheAnswer() {
        main a = startMain(false);
        // Two users means demo plus the one just registered, whose login string is set once
        // registration succeeds.
        waitFor("the registration", () -> server.users.size() == 2 && !AppConfig.loginString.equals(""));
        tapHomeLink(a, "关注小美");
        waitFor("the answer", () -> {
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            return dialog != null && "关注成功".equals(String.valueOf(shadowOf(dialog).getMessage()));
        });
        // The name registered for the new user starts with "zz".
        String name = server.users.keySet().stream().filter(n -> n.startsWith("zz")).findFirst().get();
        assertTrue(social().following.get(name).contains("xiaomei"));
    }

    @Test
    public void aPostsPictureOpensInThePictureViewer() {
        BaseActivity b = openFriendsFeed();
        ListView list = b.findViewById(R.id.fd_list);
        // Takes the first row whose picture grid has children; fail below fires if there is none.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            cn.zhui.client2749879.component.LayoutImageView row = list.getAdapter().getView(i, null, list).findViewById(R.id.fd_grid);
            if (row != null && row.getChildCount() > 0) {
                row.getChildAt(0).performClick();
                Intent viewer = next(b);
                assertEquals(ImageViewDialogActivity.class.getName(), viewer.getComponent().getClassName());
                assertEquals(server.url() + "/images/b.png", viewer.getStringExtra("SourceID"));
                return;
            }
        }
        fail("no post with pictures");
    }
}
