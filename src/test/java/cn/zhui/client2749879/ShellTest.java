/*
 * Drives the app's shell screens under Robolectric against the stub server: push-token binding and
 * socket alerts, polling alerts, the local push settings, the PhoneGap web app with its advert and
 * plugin, and the HTML mode page. Each test builds real activities or services with Robolectric
 * controllers and waits for background work with waitFor. It then checks the intents queued on the
 * shadow application or activity, the latest dialog, the stored preferences and the requests or
 * state the server recorded. The @Before step stores a login string and finds the ShellRoutes
 * area, so tests can read its tokens, publish on its socket and edit its advert. Started intents
 * come off one shadow queue in order, so the choice between peeking and taking decides what a
 * later step sees.
 */
package cn.zhui.client2749879;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.push.TuisongService;
import stubserver.ShellRoutes;
import unnamed.ItemInfoResult;

@RunWith(RobolectricTestRunner.class)
public class ShellTest extends AppTest {
    /**
     * The one Application that every activity and service in the test is built on, so its shadow
     * holds all started activities and services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app's default-named preferences file, which the settings screen and the polling service
     * read and write; tests seed and check values here.
     */
    private final SharedPreferences settings = app.getSharedPreferences("cn.zhui.client2749879_preferences", 0);
    /**
     * Set in logIn to the ShellRoutes entry of server.areas; it stays null if there is none, and
     * every test that reads it would then throw.
     */
    private ShellRoutes shell;

    @Before
    public void logIn() {
        // Written before any activity or service starts, so they all find a logged-in user; commit
        // writes synchronously, so the value is on disk before the test body runs.
        app.getSharedPreferences("login", 0).edit().putString("loginstr", "tok-demo").commit();
        // Scans every registered route area; if more than one were ShellRoutes, the last one would
        // win.
        for (Object area : server.areas)
            if (area instanceof ShellRoutes)
                shell = (ShellRoutes) area;
    }

    /** Starts main and taps the home page's link to the action of that type. */
    private Intent tapHomeAction(int type) {
        main home = Robolectric.buildActivity(main.class).setup().get();
        WebView web = home.findViewById(R.id.main_web);
        // The home page is rendered with loadDataWithBaseURL, so a non-null last call shows the
        // page has arrived and its links can be tapped.
        waitFor("the home page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // homeActions holds each home link's JSON, and its index is the number after "action:"
        // that the WebViewClient intercepts. Every action whose JSON contains the type followed by
        // a comma is tapped, so 370 matches "\"type\":370," but not "\"type\":3701,".
        for (int i = 0; i < server.homeActions.size(); i++)
            if (server.homeActions.get(i).contains("\"type\":" + type + ","))
                shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:" + i);
        // Only the first activity main started is returned; if no action matched, this is null.
        return shadowOf(home).getNextStartedActivity();
    }

    private Intent nextActivity(Class<?> type) {
        // Takes the intent off the application's queue rather than peeking, so the next call sees
        // the following one; it throws NullPointerException if nothing was started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void waitForActivity(Class<?> type) {
        // Peeks so that the intent stays queued for a later nextActivity call.
        waitFor(type.getSimpleName(), () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(type.getName(), shadowOf(app).peekNextStartedActivity().getComponent().getClassName());
    }

    private static String dialogMessage() {
        // String.valueOf turns a null message into "null" instead of throwing; the cast assumes
        // the latest dialog is an AlertDialog.
        return String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage());
    }

    private static void touch(View view, int action, float y) {
        // One event at x 5 and the given y, with downTime 0, used for both halves of a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5, y, 0));
    }

    @Test
    public void startBindsThePushTokenAndTheSocketRaisesAlertsThatOpenMain() {
        main home = Robolectric.buildActivity(main.class).setup().get();
        // Both conditions must hold: the server maps main's push token to user demo, and main has
        // queued the push service.
        waitFor("the binding", () -> "demo".equals(shell.tokens.get(main.pushToken)) && shadowOf(app).peekNextStartedService() != null);
        assertTrue(home.getSharedPreferences("main", 0).getBoolean("haveSend", false));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(TuisongService.class.getName(), service.getComponent().getClassName());

        // The socket port is static and read when the service runs, so it is set before the
        // controller creates the service.
        TuisongService.pushPort = shell.pushPort();
        ServiceController<TuisongService> push = Robolectric.buildService(TuisongService.class, service).create().startCommand(0, 1);
        // An alert is raised before anything is published; taking it off the queue below lets the
        // wait after publish see only the new one.
        waitForActivity(AlarmAlert.class);
        shadowOf(app).getNextStartedActivity();
        waitFor("the socket", () -> shell.connected() == 1);
        // Publishes the message text with item id 20 over the socket that the service opened.
        shell.publish("小美的好物20到货了", 20);
        waitForActivity(AlarmAlert.class);
        AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, nextActivity(AlarmAlert.class)).setup().get();
        assertEquals("小美的好物20到货了", dialogMessage());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's work is posted to the main looper; idling runs it, which starts main and
        // finishes the alert.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = nextActivity(main.class);
        assertEquals(20, open.getIntExtra("ZhuiID", 0));
        // The alert forwards both the item id and a new last id to main through its extras.
        assertEquals(5002L, open.getLongExtra("NewLastID", 0));
        assertTrue(alert.isFinishing());
        // main, started with that intent, opens BaseActivity with the product info for item 20,
        // which the next lines check.
        Robolectric.buildActivity(main.class, open).setup();
        waitForActivity(BaseActivity.class);
        assertEquals("小美的好物20", ((ItemInfoResult) nextActivity(BaseActivity.class).getSerializableExtra("WeShopItemInfo")).product.title);
        push.destroy();
    }

    @Test
    public void pollingInTheSettingsHoursRaisesTheAlertWhichDismisses() {
        // Hours 0 to 23 make every hour of the day fall inside the window, so the poll is not
        // skipped because of the clock.
        settings.edit().putString("starttime", "0").putString("endtime", "23").commit();
        ServiceController<CheckNewService> poll = Robolectric.buildService(CheckNewService.class, new Intent(app, CheckNewService.class)).create().startCommand(0, 1);
        waitForActivity(AlarmAlert.class);
        // LastID=0 is the default used because no last id is stored yet.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/apns/CheckNew.aspx?LastID=0&")));
        // After the poll, the service stores the server's newest id, which later polls send as
        // LastID.
        assertEquals(5001L, settings.getLong("NewLastID", 0));
        AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, nextActivity(AlarmAlert.class)).setup().get();
        assertEquals("小美的小店上新：小美的好物24", dialogMessage());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alert.isFinishing());
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
        poll.destroy();
    }

    private static void change(Preference preference, Object value) {
        // Calls the listener directly, as the framework would before saving; the checks below show
        // the listener itself stores the value and updates the summary.
        preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
    }

    @Test
    public void localSettingsSwitchTheServiceAndShowEachValue() {
        LocalSettingsActivity screen = Robolectric.buildActivity(LocalSettingsActivity.class, new Intent(app, LocalSettingsActivity.class)).setup().get();
        assertEquals(screen.getString(R.string.PushSettingsTitle), ((TextView) screen.getWindow().getDecorView().findViewById(android.R.id.title)).getText().toString());
        CheckBoxPreference notify = (CheckBoxPreference) screen.findPreference("bgnotification");
        assertEquals(screen.getString(R.string.PushStatusUsing), notify.getSummary());
        // Turning bgnotification off stops TuisongService, and turning it back on starts it again.
        change(notify, false);
        assertEquals(TuisongService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(screen.getString(R.string.PushStatusUnUsed), notify.getSummary());
        assertFalse(settings.getBoolean("bgnotification", true));
        change(notify, true);
        assertEquals(TuisongService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        ListPreference start = (ListPreference) screen.findPreference("starttime");
        // The start-hour summary is the hour with 点 appended, so the value "6" shows as "6点".
        assertEquals("8点", start.getSummary());
        change(start, "6");
        assertEquals("6点", start.getSummary());
        assertEquals("6", settings.getString("starttime", ""));
        CheckBoxPreference vibrate = (CheckBoxPreference) screen.findPreference("vibrate");
        change(vibrate, false);
        assertEquals(screen.getString(R.string.VibrateOff), vibrate.getSummary());
    }

    @Test
    public void theLastIntervalShowsItsOwnEntry() {
        LocalSettingsActivity screen = Robolectric.buildActivity(LocalSettingsActivity.class, new Intent(app, LocalSettingsActivity.class)).setup().get();
        ListPreference interval = (ListPreference) screen.findPreference("interval");
        assertEquals("15分钟", interval.getSummary());
        // 60 is the last choice; the summary shows its own entry rather than a neighbour's,
        // "60分钟".
        change(interval, "60");
        assertEquals("60分钟", interval.getSummary());
        assertEquals("60", settings.getString("interval", ""));
    }

    @Test
    public void theWebAppShowsItsAdvertOnceThenItsPageWithThePlugin() {
        // Type 370 on the home page opens PhoneGap, carrying the start url in its extras.
        Intent intent = tapHomeAction(370);
        String url = intent.getStringExtra("url");
        PhoneGap app1 = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
        // The advert is loaded in the background; the static PhoneGap accessors expose its state
        // and views.
        waitFor("the advert", () -> PhoneGap.isAdvShown(app1));
        ImageView picture = PhoneGap.getAdvImage(app1);
        assertNotNull(picture.getDrawable());
        // Tapping the picture hides the advert layout and opens HtmlModeActivity on Page.aspx.
        picture.performClick();
        assertEquals(View.GONE, PhoneGap.getAdvLayout(app1).getVisibility());
        assertTrue(nextActivity(HtmlModeActivity.class).getStringExtra("url").endsWith("/html5/Page.aspx"));
        // After the advert, the app view loads the start url that the intent carried.
        waitFor("the start page", () -> PhoneGap.getAppView(app1) != null && url.equals(shadowOf(PhoneGap.getAppView(app1)).getLastLoadedUrl()));

        // Calls the plugin's openAction with callback id "7" and a JSON array holding one action,
        // type 371, which opens HtmlModeActivity on the given url.
        assertTrue(PhoneGap.getAppView(app1).pluginManager.exec("PhoneGapZhuiPlugin", "openAction", "7", "[{\"type\":371,\"url\":\"http://127.0.0.1/x\"}]"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/x", nextActivity(HtmlModeActivity.class).getStringExtra("url"));

        // A second start with the same intent shows no advert: the layout is never created, so
        // getAdvLayout returns null.
        PhoneGap app2 = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
        waitFor("the start page", () -> PhoneGap.getAppView(app2) != null && shadowOf(PhoneGap.getAppView(app2)).getLastLoadedUrl() != null);
        assertEquals(null, PhoneGap.getAdvLayout(app2));
    }

    @Test
    public void anAdvertWhosePictureFailsOrWhoseFormIsUnknownIsSkipped() {
        // Points the advert at a picture the server lacks; the advert is then not shown, its
        // layout is hidden, and the page still loads.
        shell.advert = shell.advert.replace("adv.bmp", "missing.png");
        PhoneGap app1 = Robolectric.buildActivity(PhoneGap.class, new Intent().putExtra("url", server.url() + "/html5/App.aspx")).setup().get();
        waitFor("the start page", () -> PhoneGap.getAppView(app1) != null && shadowOf(PhoneGap.getAppView(app1)).getLastLoadedUrl() != null);
        assertFalse(PhoneGap.isAdvShown(app1));
        assertEquals(View.GONE, PhoneGap.getAdvLayout(app1).getVisibility());
        // With formType changed from 0 to 2 the advert is skipped as well.
        shell.advert = shell.advert.replace("\"formType\":0", "\"formType\":2");
        PhoneGap app2 = Robolectric.buildActivity(PhoneGap.class, new Intent().putExtra("url", server.url() + "/html5/App.aspx")).setup().get();
        waitFor("the start page", () -> PhoneGap.getAppView(app2) != null && shadowOf(PhoneGap.getAppView(app2)).getLastLoadedUrl() != null);
        assertFalse(PhoneGap.isAdvShown(app2));
    }

    @Test
    public void htmlModeShowsThePageWithItsTipFileChooserAlertsAndExit() {
        // Type 371 on the home page opens HtmlModeActivity, which loads the url in its extras
        // straight away.
        Intent intent = tapHomeAction(371);
        HtmlModeActivity page = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
        assertEquals(intent.getStringExtra("url"), shadowOf(page.webView).getLastLoadedUrl());
        ImageView tip = (ImageView) HtmlModeActivity.getTipView(page);
        // The tip icon's picture arrives in the background.
        waitFor("the tip icon", () -> tip.getDrawable() != null);
        // Tapping the tip hides it and opens PhoneGap.
        tip.performClick();
        assertEquals(View.GONE, tip.getVisibility());
        nextActivity(PhoneGap.class);

        MyWebChromeClient chrome = (MyWebChromeClient) shadowOf(page.webView).getWebChromeClient();
        AtomicReference<Uri> chosen = new AtomicReference<>();
        // The callback just records the chosen Uri, so the test can read what the chooser result
        // delivers.
        chrome.openFileChooser(chosen::set, "image/*", "");
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        // Delivers the picked file as the result of the chooser intent; the activity passes its
        // data Uri to the pending callback.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pictures/1")));
        assertEquals(Uri.parse("content://pictures/1"), chosen.get());

        // The result receiver does nothing, because only the dialog's text is checked.
        chrome.onJsAlert(page.webView, intent.getStringExtra("url"), "你好，demo", new JsResult(result -> { }));
        assertEquals("你好，demo", dialogMessage());
        View back = page.findViewById(R.id.html_back);
        // A down and up on the back button at the same spot make a tap, which asks to confirm
        // leaving.
        touch(back, MotionEvent.ACTION_DOWN, 300);
        touch(back, MotionEvent.ACTION_UP, 300);
        assertEquals(page.getString(R.string.ExitConfirm), dialogMessage());
    }

    @Test
    public void draggingTheSideHandleKeepsTheToolbarHidden() {
        HtmlModeActivity page = Robolectric.buildActivity(HtmlModeActivity.class, new Intent().putExtra("url", server.url() + "/html5/Page.aspx")).setup().get();
        // autoHideToolbar comes from settings fetched in the background, so touches before it
        // arrives would not hide the toolbar.
        waitFor("the settings", () -> page.settings.autoHideToolbar);
        // With auto-hide on, a touch on the page hides the toolbar and shows the side handle.
        touch(page.webView, MotionEvent.ACTION_DOWN, 100);
        assertEquals(View.GONE, HtmlModeActivity.getToolbar(page).getVisibility());
        View handle = HtmlModeActivity.getSideHandle(page);
        assertEquals(View.VISIBLE, handle.getVisibility());
        // Moving from y 200 to 250 is a drag, not a tap, so the toolbar stays hidden; the down and
        // up at the same y that follow make a tap, which shows the toolbar and hides the handle.
        touch(handle, MotionEvent.ACTION_DOWN, 200);
        touch(handle, MotionEvent.ACTION_MOVE, 250);
        touch(handle, MotionEvent.ACTION_UP, 250);
        assertEquals(View.GONE, HtmlModeActivity.getToolbar(page).getVisibility());
        touch(handle, MotionEvent.ACTION_DOWN, 250);
        touch(handle, MotionEvent.ACTION_UP, 250);
        assertEquals(View.VISIBLE, HtmlModeActivity.getToolbar(page).getVisibility());
        assertEquals(View.GONE, handle.getVisibility());
        ImageView tip = (ImageView) HtmlModeActivity.getTipView(page);
        // Each poll moves the main looper clock on one second, so a timed hide of the tip can
        // fire; the wait ends once the tip has its picture and is hidden.
        waitFor("the tip shown for its time", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return tip.getDrawable() != null && tip.getVisibility() == View.GONE;
        });
    }
}
