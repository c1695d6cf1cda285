/*
 * Robolectric tests that drive the app from its home page through forms, menus, status dialogs and
 * swipes, checked against the stub server held in `server`. Each test starts `main` and waits
 * until its WebView has loaded data. It then feeds the WebView client an "action:<index>" link and
 * builds the next activity from the intent that screen started. A screen's views exist only after
 * it is built from the previous screen's intent, so every step follows that order. Assertions read
 * the view tree through recursive type searches, the latest alert dialog, and what the server
 * recorded in its requests and route areas.
 */
package cn.zhui.client2749879;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2749879.component.AlertDialogActivity;
import stubserver.ActionRoutes;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppTest {

    /** Starts main, taps the home link of the named action and opens the screen it starts. */
    private Intent tapHomeAction(String title) {
        main home = Robolectric.buildActivity(main.class).setup().get();
        WebView webView = home.findViewById(R.id.main_web);
        // The WebView client can only handle the link after the home page's data has been loaded,
        // so this waits for the shadow to report a load.
        waitFor("the home page", () -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        // The index stays -1 when no home action contains the quoted title. When several do, the
        // last match wins because the loop does not stop.
        int index = -1;
        for (int i = 0; i < server.homeActions.size(); i++)
            if (server.homeActions.get(i).contains("\"" + title + "\""))
                index = i;
        // A true return shows the client handled the link itself; the number after "action:" is
        // the action's position in `server.homeActions`.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "action:" + index));
        return nextStarted(home);
    }

    /**
     * Returns the next intent `from` started, waiting until there is one. `getNextStartedActivity`
     * removes the intent it returns, so a second call waits for a further start.
     */
    private static Intent nextStarted(android.app.Activity from) {
        // A lambda can only capture effectively final locals, so the one-slot array carries the
        // intent out of the polling condition.
        Intent[] started = new Intent[1];
        waitFor("a screen to open", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Collects every view of `type` in preorder: the root first, then each child subtree in index
     * order. `get(0)` is therefore the first such view from the top of the layout, and an empty
     * list means none exists.
     */
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root))
            found.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        return found;
    }

    /**
     * Matches by substring over every `TextView` in the content, which includes buttons and edit
     * boxes because they extend `TextView`.
     */
    private static boolean shows(BaseActivity activity, String text) {
        return find(activity.contentLayout, TextView.class).stream().anyMatch(v -> v.getText().toString().contains(text));
    }

    /**
     * Yields "" when no dialog has been shown, so conditions can call `equals` on the result
     * without a null check.
     */
    private static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void aHomeActionOpensTheServerFormWhoseSendReachesTheServer() {
        // The form screen is built from the intent the home tap started, and its first edit box
        // and first button are the input and send button.
        BaseActivity form = Robolectric.buildActivity(BaseActivity.class, tapHomeAction("意见反馈")).setup().get();
        EditText input = find(form.contentLayout, EditText.class).get(0);
        input.setText("页面很好用");
        find(form.contentLayout, Button.class).get(0).performClick();
        // Sending starts a result screen, which must be built before its texts can be searched.
        BaseActivity result = Robolectric.buildActivity(BaseActivity.class, nextStarted(form)).setup().get();
        // The server's feedback list holds exactly the one sent text, so its `toString` is that
        // text in brackets.
        assertEquals("[页面很好用]", server.area(ActionRoutes.class).feedback.toString());
        assertTrue(shows(result, "感谢您的反馈"));
    }

    @Test
    public void aRefusedActionShowsTheServersMessage() {
        BaseActivity form = Robolectric.buildActivity(BaseActivity.class, tapHomeAction("意见反馈")).setup().get();
        // Sends with the input left empty, so the server refuses and its message arrives in a
        // dialog.
        find(form.contentLayout, Button.class).get(0).performClick();
        waitFor("the message", () -> dialogMessage().equals("意见内容不能为空"));
    }

    @Test
    public void theComposeBoxKeepsAtMost140Characters() {
        BaseActivity form = Robolectric.buildActivity(BaseActivity.class, tapHomeAction("意见反馈")).setup().get();
        EditText input = find(form.contentLayout, EditText.class).get(0);
        // Builds 150 copies of one character by replacing every '\0' in a fresh 150-slot char
        // array.
        input.setText(new String(new char[150]).replace('\0', '字'));
        assertEquals(140, input.getText().length());
        assertTrue(find(form.contentLayout, TextView.class).stream().anyMatch(v -> v.getText().toString().equals("140/140")));
        // Restarts with one character and puts the cursor after it, so the next insert happens at
        // position 1.
        input.setText("短");
        input.setSelection(1);
        // Only 139 of the 140 inserted characters fit after the first one, reaching the 140 limit.
        input.getText().insert(input.getSelectionStart(), new String(new char[140]).replace('\0', '长'));
        // The box is full, so this insert is dropped entirely, as the next assertion confirms.
        input.getText().insert(input.getSelectionStart(), "尾");
        assertEquals("短" + new String(new char[139]).replace('\0', '长'), input.getText().toString());
    }

    @Test
    public void cataloguesRefillTheNextSpinnerAndCheckedValuesAreSent() {
        BaseActivity form = Robolectric.buildActivity(BaseActivity.class, tapHomeAction("兴趣调查")).setup().get();
        List<CheckBox> boxes = find(form.contentLayout, CheckBox.class);
        // The checked values are sent in the order the boxes were checked. Unchecking box 0
        // removes its value, so the sent list becomes box 2, box 10, box 1, each followed by a
        // comma.
        boxes.get(0).setChecked(true);
        boxes.get(2).setChecked(true);
        boxes.get(0).setChecked(false);
        boxes.get(10).setChecked(true);
        boxes.get(1).setChecked(true);
        List<Spinner> spinners = find(form.contentLayout, Spinner.class);
        // Picking the second province makes the form ask for its cities and refill the second
        // spinner.
        spinners.get(0).setSelection(1);
        waitFor("the cities of the second province", () -> spinners.get(1).getAdapter().getCount() == 3);
        // Counts requests for the first province so far, so the wait below can tell when a new one
        // has arrived.
        long asked = server.requests.stream().filter(r -> r.endsWith("&CataValue=0")).count();
        // Fires the listener for position 0 directly, without changing the selection. This sends a
        // request whose answer comes after the second province's cities are shown.
        spinners.get(0).getOnItemSelectedListener().onItemSelected(spinners.get(0), null, 0, 0);
        waitFor("a late answer for the first province", () -> server.requests.stream().filter(r -> r.endsWith("&CataValue=0")).count() > asked);
        spinners.get(1).setSelection(1);
        List<Button> buttons = find(form.contentLayout, Button.class);
        buttons.get(buttons.size() - 1).performClick();
        nextStarted(form);
        assertEquals("hobby=h2,h10,h1,;city=苏州", server.area(ActionRoutes.class).survey);
        // Still 3 entries after that late answer, so the answer for position 0 did not replace the
        // current province's cities.
        assertEquals(3, spinners.get(1).getAdapter().getCount());
    }

    @Test
    public void aStatusResultOfTypeSevenGoesHome() {
        main home = Robolectric.buildActivity(main.class).setup().get();
        WebView webView = home.findViewById(R.id.main_web);
        waitFor("the home page", () -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        // `indexOf` finds the position of the first home action mentioning the member area.
        int index = server.homeActions.indexOf(server.homeActions.stream().filter(a -> a.contains("会员专区")).findFirst().get());
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "action:" + index);
        Intent statusIntent = nextStarted(home);
        assertEquals(AlertDialogActivity.class.getName(), statusIntent.getComponent().getClassName());
        AlertDialogActivity status = Robolectric.buildActivity(AlertDialogActivity.class, statusIntent).setup().get();
        assertEquals("会员专区暂未开放，返回首页", dialogMessage());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted to the main looper, including the start of
        // `main`.
        shadowOf(Looper.getMainLooper()).idle();
        Intent back = shadowOf(status).getNextStartedActivity();
        assertEquals(main.class.getName(), back.getComponent().getClassName());
        // Exactly these two flags, so `main` is brought back to the top instead of a new copy
        // being stacked on it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
    }

    @Test
    public void theMenuListsTheHomeActionsClosesOnATouchAndItsHomeRowReturnsToMain() {
        BaseActivity form = Robolectric.buildActivity(BaseActivity.class, tapHomeAction("意见反馈")).setup().get();
        form.findViewById(R.id.base_menu).performClick();
        // Lets the menu's opening run for a second of looper time before its visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The menu list lies outside `contentLayout`, so it is searched for from the window's
        // decor view.
        android.widget.ListView menu = find(form.getWindow().getDecorView(), android.widget.ListView.class).get(0);
        assertEquals(View.VISIBLE, ((View) menu.getParent()).getVisibility());
        // The adapter has three rows beyond the home actions, and row 0 is the home row.
        assertEquals(server.homeActions.size() + 3, menu.getAdapter().getCount());
        // The menu button's left content edge lies right of the back button's right content edge,
        // padding excluded.
        assertTrue(form.findViewById(R.id.base_menu).getLeft() + form.findViewById(R.id.base_menu).getPaddingLeft() > form.findViewById(R.id.base_back).getRight() - form.findViewById(R.id.base_back).getPaddingRight());
        View home = menu.getAdapter().getView(0, null, menu);
        assertEquals("首页", ((TextView) home.findViewById(R.id.menubar_item_title)).getText().toString());
        // A bare down event at (10, 10), with times and meta state of 0, on the content is enough
        // to close the menu.
        form.contentLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, ((View) menu.getParent()).getVisibility());
        // The home row view from `getView` still carries its click handling, and clicking it
        // starts `main`.
        home.performClick();
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(main.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void aFormRefusedOnReloadOffersTheServersActionsAndReloadsAgain() {
        // The stored login must exist before the home tap, so the member area form opens instead
        // of being refused.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "tok-demo").commit();
        BaseActivity area = Robolectric.buildActivity(BaseActivity.class, tapHomeAction("会员专区")).setup().get();
        // Keeps the original welcome view; after a reload, a null parent shows it was replaced by
        // a new one.
        TextView welcome = find(area.contentLayout, TextView.class).stream().filter(v -> v.getText().toString().equals("欢迎来到会员专区")).findFirst().get();
        // With the login cleared, the reload started by the activity result below is refused.
        unnamed.AppConfig.loginString = "";
        // Delivering this request code with `RESULT_OK` makes the form reload.
        shadowOf(area).callOnActivityResult(60234, android.app.Activity.RESULT_OK, null);
        waitFor("the menu", () -> ShadowAlertDialog.getLatestDialog() != null && ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView() != null);
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The refusal dialog lists the server's action first, then a reload item and a confirm
        // item.
        assertEquals("[意见反馈, 重新加载, 确定]", java.util.Arrays.toString(shadowOf(menu).getItems()));
        // Restores the login before choosing the reload item at position 1, so that second reload
        // succeeds.
        unnamed.AppConfig.loginString = "tok-demo";
        shadowOf(menu).clickOnItem(1);
        waitFor("the reloaded form", () -> welcome.getParent() == null && shows(area, "欢迎来到会员专区"));
    }

    @Test
    public void aSwipeToTheRightTakesTheScreenBackUnlessAViewTurnedItOff() {
        BaseActivity form = Robolectric.buildActivity(BaseActivity.class, tapHomeAction("意见反馈")).setup().get();
        // With the touch layout turned off, the same swipe must leave the screen open.
        form.touchLayout.setTouchable(false);
        swipeRight(form);
        assertTrue(!form.isFinishing());
        form.touchLayout.setTouchable(true);
        swipeRight(form);
        assertTrue(form.isFinishing());
    }

    /**
     * Sends a down, four moves and an up along x 20, 40, 80, 140, 220, 260. That is a 240 pixel
     * rightward drag at event times 0 to 100 ms, with y drifting from 100 to 105.
     */
    private static void swipeRight(BaseActivity activity) {
        float[] positionsX = { 20, 40, 80, 140, 220, 260 };
        for (int i = 0; i < positionsX.length; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == positionsX.length - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            activity.contentLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i * 20, action, positionsX[i], 100 + i, 0));
        }
        // Runs whatever the swipe posted to the main looper before the caller reads `isFinishing`.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
