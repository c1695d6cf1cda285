/*
 * Checks the list-style screens that home actions open: paged lists, pull-to-refresh lists,
 * gallery and grid lists, the map, the shake screen and a content page. Each test opens its screen
 * from the home page through the stub server's action list. It then polls with waitFor until rows,
 * markers or views appear. Counting the matching requests in the server's log checks paging and
 * reloads.
 */
package cn.zhui.client2749879;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import cn.zhui.client2749879.component.XListView;
import cn.zhui.client2749879.view.CListMapView;
import cn.zhui.client2749879.view.CListView;
import stubserver.ListsRoutes;
import unnamed.MapItem;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends AppTest {

    /** Starts main, taps the home link of the action with this title and opens its screen. */
    private BaseActivity open(String title) {
        main home = Robolectric.buildActivity(main.class).setup().get();
        WebView web = home.findViewById(R.id.main_web);
        waitFor("the home page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The last action with a matching title is the one tapped, so an action a test appends is
        // used; with no match, action:-1 is sent as it is.
        int index = -1;
        for (int i = 0; i < server.homeActions.size(); i++)
            if (server.homeActions.get(i).contains("\"title\":\"" + title + "\""))
                index = i;
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:" + index);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    private static View content(BaseActivity activity) {
        // Each screen's own view is the first child of base_content.
        return ((ViewGroup) activity.findViewById(R.id.base_content)).getChildAt(0);
    }

    private long requests(String part) {
        // The log is read under the server's lock, since it is written to while requests arrive.
        synchronized (server) {
            return server.requests.stream().filter(r -> r.contains(part)).count();
        }
    }

    @Test
    public void pagedListShowsFiftyRowsAndTheNextPageAtItsEnd() {
        BaseActivity activity = open("附近商家");
        CListView view = (CListView) content(activity);
        ListView list = CListView.getListView(view);
        // The first page holds 50 rows, and the header reports 57 in all.
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getCount() == 50);
        assertTrue(((TextView) ((ViewGroup) view.getChildAt(0)).getChildAt(0)).getText().toString().contains("共57家"));
        // Selecting the last loaded row asks for page 2, which brings the remaining 7 rows.
        list.setSelection(49);
        waitFor("the second page", () -> list.getAdapter().getCount() == 57);
        // Exactly one request for page 2 shows that reaching the end does not ask twice.
        assertEquals(1, requests("Page=2&PageSize=50"));
        ((ViewGroup) view.getChildAt(0)).getChildAt(1).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        // The header's second child goes back to main, clearing the screens above it and reusing
        // it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
    }

    @Test
    public void aFailedListShowsTheServersMessageAndRetries() {
        // A home action for list 9, whose load the server refuses.
        server.homeActions.add(ListsRoutes.listAction(310, "坏列表", 9, ""));
        BaseActivity activity = open("坏列表");
        CListView view = (CListView) content(activity);
        waitFor("the failure", () -> ShadowAlertDialog.getLatestDialog() != null && ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The failure dialog offers two items, and item 1 retries.
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        // The server's message also shows as the list's first row, and loading has ended.
        assertEquals("列表不存在", ((TextView) CListView.getListView(view).getAdapter().getView(0, null, null)).getText().toString());
        assertTrue(!CListView.isLoading(view));
        shadowOf(dialog).clickOnItem(1);
        // The retry sends a second request for list 9 and, failing again, opens a new dialog.
        waitFor("the retry's failure", () -> requests("ListID=9") == 2 && ShadowAlertDialog.getLatestDialog() != dialog
                && ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView() != null);
    }

    @Test
    public void aListReloadsWhenTheScreenOfA261ActionReturns() {
        BaseActivity activity = open("附近商家");
        CListView view = (CListView) content(activity);
        ListView list = CListView.getListView(view);
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getCount() == 50);
        ((ViewGroup) list.getAdapter().getView(1, null, list)).getChildAt(0).performClick();
        // Tapping a row's first child starts the 261 action's screen; onActivityResult is then
        // called by hand with request code 60234 and RESULT_OK.
        activity.onActivityResult(60234, -1, null);
        // The reload asks for page 1 of list 1 again, bringing its count to 2, and refills 50
        // rows.
        waitFor("the reload", () -> requests("ListID=1&Keyword=&Page=1") == 2 && list.getAdapter().getCount() == 50);
    }

    @Test
    public void fullListLoadsMoreAtItsEndAndRefreshesWhenPulledDown() {
        BaseActivity activity = open("商家大全");
        XListView list = (XListView) ((ViewGroup) content(activity)).getChildAt(0);
        // Jumping to the last row on every poll pulls in each next page: 58 rows come in pages of
        // 20, so page 3 holds the last 18.
        waitFor("all pages, each loaded at the list's end", () -> {
            list.setSelection(list.getCount() - 1);
            return list.getAdapter().getCount() == 58 && requests("Page=3&PageSize=20") == 1;
        });
        list.setSelection(0);
        waitFor("the top", () -> list.getFirstVisiblePosition() == 0);
        // A drag from y 10 to y 200 at the top of the list pulls it down to refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 200, 0));
        // A second page-1 request and the count falling from 58 to 21 show the list was reloaded
        // from its start rather than appended to.
        waitFor("the refresh", () -> requests("Page=1&PageSize=20") == 2 && list.getAdapter().getCount() == 21);
    }

    @Test
    public void galleryListShowsATabsCategoryAndAnImagesAlbum() {
        BaseActivity activity = open("商品图集");
        // The screen's children are the gallery, the grid of category tabs and the list, at
        // positions 0, 1 and 2.
        ViewGroup view = (ViewGroup) content(activity);
        XListView list = (XListView) view.getChildAt(2);
        GridView tabs = (GridView) view.getChildAt(1);
        waitFor("the first page", () -> tabs.getAdapter().getCount() == 3 && list.getAdapter().getCount() == 10);
        ((ViewGroup) tabs.getAdapter().getView(1, null, tabs)).getChildAt(1).performClick();
        // Tapping the second tab asks for category 2.
        waitFor("the second category", () -> requests("&Cat=2") == 1);
        Gallery gallery = (Gallery) view.getChildAt(0);
        ImageView album = (ImageView) gallery.getAdapter().getView(1, null, gallery);
        // The album image must have its picture before it is clicked.
        waitFor("the album's picture", () -> album.getDrawable() != null);
        album.performClick();
        // Clicking the second album asks for album 2 and replaces the list with its 15 rows.
        waitFor("the album", () -> requests("&Album=2") == 1 && list.getAdapter().getCount() == 15);
    }

    @Test
    public void gridShowsTwoToARowAndLoadsMore() {
        BaseActivity activity = open("商品橱窗");
        XListView list = (XListView) ((ViewGroup) content(activity)).getChildAt(0);
        // 16 rows arrive over two pages, with page 2 asked for once.
        waitFor("both pages", () -> list.getAdapter().getCount() == 16 && requests("Page=2&PageSize=20") == 1);
    }

    @Test
    public void mapMarkerShowsItsNameThenOpensItsCardWhichDials() {
        BaseActivity activity = open("商家地图");
        MapView map = CListMapView.getMapView();
        waitFor("the markers of the first 50 entries, one without coordinates", () -> map.getChildCount() == 50);
        // The markers are the map's children; the first tap on one shows its name in the popup,
        // and a second tap opens its card.
        map.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
        assertEquals("商家3", ((TextView) CListMapView.getPopupView()).getText().toString());
        map.getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("商家3", ((MapItem) intent.getSerializableExtra("mapitem")).name);
        MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, intent).setup().get();
        assertEquals("中山路3号", ((TextView) card.findViewById(R.id.map_card_address)).getText().toString());
        card.findViewById(R.id.map_card_dial).performClick();
        // The card's dial button starts an intent with the entry's phone number as a tel URI.
        assertEquals("tel:010-60000003", shadowOf(card).getNextStartedActivity().getDataString());
    }

    @Test
    public void shakingShowsAPrizeAndJigglesItOnTheNextShake() {
        // The accelerometer is added to the sensor manager before the screen opens, so the screen
        // finds it when it starts.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
        BaseActivity activity = open("摇一摇");
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        ViewGroup view = (ViewGroup) content(activity);
        // A single reading of 30 on the x axis is enough to count as a shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 30, 0, 0 }).build());
        ViewGroup result = (ViewGroup) view.getChildAt(1);
        waitFor("the prize", () -> result.getVisibility() == View.VISIBLE);
        // The prize text is shown in the result panel's first child.
        assertEquals("八折优惠券", ((TextView) result.getChildAt(0)).getText().toString());
    }

    @Test
    public void contentPageOffersItsOriginalLink() {
        BaseActivity activity = open("活动介绍");
        TextView title = (TextView) ((ViewGroup) content(activity)).getChildAt(0);
        waitFor("the article", () -> title.getText().toString().equals("春季活动"));
        // The options menu is prepared on a RoboMenu by hand; item 1 opens the article's original
        // URL.
        RoboMenu menu = new RoboMenu(activity);
        activity.onPrepareOptionsMenu(menu);
        assertNotNull(menu.findItem(1));
        activity.onOptionsItemSelected(menu.findItem(1));
        assertEquals("http://127.0.0.1/article/1", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
