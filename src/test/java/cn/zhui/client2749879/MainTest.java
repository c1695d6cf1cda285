/*
 * Runs Robolectric tests of the main activity against the test server that AppTest provides as
 * `server`. The tests cover startup with a saved login token, first-run registration, an
 * unreachable server, a failure status, and action-group links. Each test builds `main`, waits
 * until the home page has gone into the WebView through loadDataWithBaseURL, and then drives
 * dialogs and WebViewClient callbacks by hand. It then checks views, preferences and started
 * intents.
 */
package cn.zhui.client2749879;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTest {

    /**
     * Returns the shadow of the main WebView, so tests can read what was loaded and call its
     * WebViewClient directly.
     */
    private static ShadowWebView web(main activity) {
        return shadowOf((WebView) activity.findViewById(R.id.main_web));
    }

    /**
     * The home page counts as loaded once any loadDataWithBaseURL call is recorded, because the
     * activity renders the page as data rather than by URL.
     */
    private static boolean homeLoaded(main activity) {
        return web(activity).getLastLoadDataWithBaseURL() != null;
    }

    /**
     * Returns an empty string when no dialog has been shown yet, so waitFor conditions built on
     * contains or equals can be checked before a dialog exists.
     */
    private static String dialogText() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void startShowsTheServersHomePageAndItsNotice() {
        // The token is committed to the "login" preferences before the activity is built, so
        // `main` starts as the returning account "demo" instead of registering a new one.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "tok-demo").commit();
        main activity = Robolectric.buildActivity(main.class).setup().get();
        waitFor("the home page", () -> homeLoaded(activity));
        // The greeting must name demo, which shows that the stored token identified that account.
        assertTrue(web(activity).getLastLoadDataWithBaseURL().data.contains("你好，demo"));

        WebView webView = activity.findViewById(R.id.main_web);
        // onPageFinished is called by hand because Robolectric's WebView never finishes a load
        // itself; this call is what swaps the loading view for the content.
        web(activity).getWebViewClient().onPageFinished(webView, "about:blank");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_content).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.main_loading).getVisibility());

        waitFor("the notice", () -> dialogText().contains(server.noticeMessage));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that work posted by the click handler runs before the
        // preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the notice stores its id, "1", under NotifyLastID in the "notify"
        // preferences.
        assertEquals("1", activity.getSharedPreferences("notify", 0).getString("NotifyLastID", ""));
    }

    @Test
    public void firstStartRegistersAnAccountAndShowsIt() {
        // No token is stored, so the activity has to register a new account.
        main activity = Robolectric.buildActivity(main.class).setup().get();
        waitFor("the registration", () -> dialogText().contains("zz"));
        // The new account is whichever server user is not the preset demo; get() throws if
        // registration created none.
        StubServer.User user = server.users.values().stream().filter(u -> !u.name.equals("demo")).findFirst().get();
        assertTrue(dialogText().contains(user.name) && dialogText().contains(user.password));
        assertEquals(user.token, activity.getSharedPreferences("login", 0).getString("loginstr", ""));
        // peekNextStartedService leaves the service intent queued and only checks that a service
        // was started.
        waitFor("the home page and the push service", () -> homeLoaded(activity) && shadowOf(activity.getApplication()).peekNextStartedService() != null);
        assertTrue(web(activity).getLastLoadDataWithBaseURL().data.contains("你好，" + user.name));
    }

    @Test
    public void anUnreachableServerOffersRetryWhichLoadsAgain() {
        // The real URL is kept aside while the server URL points at port 1 on loopback, where
        // every connection fails.
        String reachable = AppConfig.serverUrl;
        AppConfig.serverUrl = "http://127.0.0.1:1";
        main activity = Robolectric.buildActivity(main.class).setup().get();
        waitFor("the error dialog", () -> ShadowAlertDialog.getLatestDialog() != null);
        // The URL is restored before retry is tapped, so the second load reaches the server;
        // restoring it afterwards would make the retry fail again.
        AppConfig.serverUrl = reachable;
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the home page", () -> homeLoaded(activity));
        // With no token stored, the page shows the welcome text rather than a greeting to an
        // account.
        assertTrue(web(activity).getLastLoadDataWithBaseURL().data.contains("欢迎光临"));
    }

    @Test
    public void aFailureStatusShowsItsMessageWithAReloadWhichLoadsAgain() {
        // Setting closedMessage makes the server answer with a failure status that carries this
        // text; it is cleared below so the reload succeeds.
        server.closedMessage = "站点维护中";
        main activity = Robolectric.buildActivity(main.class).setup().get();
        waitFor("the failure's message", () -> dialogText().equals("站点维护中"));
        server.closedMessage = null;
        android.widget.Button reload = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("重新加载", reload.getText().toString());
        reload.performClick();
        waitFor("the home page", () -> homeLoaded(activity));
    }

    @Test
    public void groupLinksOpenTheirFirstActionWithTheOthersAlsoWhenOnlyTheServerKnowsTheGroup() {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        waitFor("the home page", () -> homeLoaded(activity));
        WebView webView = activity.findViewById(R.id.main_web);
        // Both group ids must resolve to a started screen that carries the same two-item group.
        for (String link : new String[] { "actiongroup:7", "actiongroup:8" }) {
            web(activity).getWebViewClient().shouldOverrideUrlLoading(webView, link);
            // A one-element array lets the lambda keep the intent, since getNextStartedActivity
            // removes it from the queue and a second call would return the next intent or null.
            android.content.Intent[] started = new android.content.Intent[1];
            waitFor("the group's first screen", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
            unnamed.InnerItem inner = (unnamed.InnerItem) started[0].getSerializableExtra("InnerItem");
            assertEquals(2, inner.actionGroup.items.size());
            // The group's first item is the action that gets opened.
            assertEquals(inner.actionGroup.items.get(0).title, ((unnamed.ActionItem) started[0].getSerializableExtra("ActionItem")).title);
        }
    }
}
