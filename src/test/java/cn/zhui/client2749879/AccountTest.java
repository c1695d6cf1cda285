/*
 * Drives the account screens end to end against the stub server. Each test starts from a freshly
 * set up home activity and reaches a screen by tapping a home link, then the option and account
 * lists. It types into the screen's fields and checks the toast, the stored login and the server's
 * records. The helpers share the home activity and the server inherited from AppTest, and every
 * step that waits on the network goes through waitFor, so background replies are posted and run on
 * the main looper.
 */
package cn.zhui.client2749879;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountRoutes;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {
    private main home;

    @Before
    public void startMain() {
        // The static login flags are cleared so that each test starts without a phone login,
        // whatever ran before it.
        MyApplication.weshopLoggedIn = false;
        MyApplication.loginUser = null;
        home = Robolectric.buildActivity(main.class).setup().get();
        // Tests begin only after the home WebView has been given its page and main has started a
        // service, so the home actions that tapHome indexes are in place.
        waitFor("the home page and the push service", () -> shadowOf((WebView) home.findViewById(R.id.main_web)).getLastLoadDataWithBaseURL() != null
                && shadowOf(home.getApplication()).peekNextStartedService() != null);
    }

    private AccountRoutes routes() {
        // The server serves several route areas; this picks the first AccountRoutes among them,
        // and get throws if there is none.
        return (AccountRoutes) server.areas.stream().filter(a -> a instanceof AccountRoutes).findFirst().get();
    }

    private StubServer.User registered() {
        // Looks up the server's record for the name the app stored under username in the login
        // preferences, which the tests treat as the account present before any login.
        return server.users.get(home.getSharedPreferences("login", 0).getString("username", ""));
    }

    /** Taps the home page's link with this title and returns the intent it starts. */
    private Intent tapHome(String title) {
        // Finds the first home action whose JSON holds the exact title pair; with no match the
        // loop runs past the end of the list and get throws, failing the test.
        int index = 0;
        while (!server.homeActions.get(index).contains("\"title\":\"" + title + "\""))
            index++;
        WebView webView = home.findViewById(R.id.main_web);
        // Home links are action:N URLs, where N is the action's position, so passing that URL to
        // the WebView client's override hook fires the link as a tap would.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "action:" + index);
        return shadowOf(home).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the target class first makes a wrong branch fail here with both class names,
        // instead of later with a cast error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void clickDialog(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // Idling the main looper runs whatever the button's listener posted before the test goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void option(OptionListActivity options, int position) {
        // getView without a view to reuse builds a fresh row, so the click reaches the row's own
        // click listener, not the list's item listener.
        options.optionList.getAdapter().getView(position, null, options.optionList).performClick();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Options, the account option, its prompt, then the account list's row. */
    private <T extends Activity> T accountRow(int row, Class<T> type) {
        OptionListActivity options = open(OptionListActivity.class, tapHome("设置"));
        option(options, 0);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        ManageAccountActivity manage = open(ManageAccountActivity.class, next(options));
        // performItemClick goes through the list's item listener, with the row index as both
        // position and id; in these tests rows 0 to 3 open ChangeUsernameActivity,
        // ChangePasswordActivity, LoginActivity and UserInfoActivity.
        manage.listView.performItemClick(null, row, row);
        return open(type, next(manage));
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text null, so the equals checks in waitFor
        // return false until a toast appears rather than throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private BaseActivity phoneLogin() {
        BaseActivity login = open(BaseActivity.class, tapHome("手机登录"));
        type(login, R.id.wsl_phone, "13800138000");
        login.findViewById(R.id.wsl_send).performClick();
        // The stub server records each code it issues per number, so the code is read from that
        // record.
        waitFor("the code", () -> routes().phoneCodes.containsKey("13800138000"));
        // The send button stays disabled once a code has been requested.
        assertFalse(login.findViewById(R.id.wsl_send).isEnabled());
        type(login, R.id.wsl_code, routes().phoneCodes.get("13800138000"));
        login.findViewById(R.id.wsl_submit).performClick();
        // A successful phone login shows as the login screen finishing.
        waitFor("the phone login", () -> login.isFinishing());
        return login;
    }

    @Test
    public void loginWithPasswordStoresTheLogin() {
        LoginActivity login = accountRow(2, LoginActivity.class);
        type(login, R.id.login_name, "demo");
        type(login, R.id.login_password, "123456");
        login.findViewById(R.id.login_submit).performClick();
        waitFor("the login", () -> login.isFinishing());
        // The token ends up both in the static AppConfig.loginString and in the login preferences
        // under loginstr.
        assertEquals("tok-demo", AppConfig.loginString);
        assertEquals("tok-demo", login.getSharedPreferences("login", 0).getString("loginstr", ""));
        assertEquals("demo", login.getSharedPreferences("login", 0).getString("username", ""));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity login = accountRow(2, LoginActivity.class);
        type(login, R.id.login_name, "demo");
        type(login, R.id.login_password, "654321");
        login.findViewById(R.id.login_submit).performClick();
        // The toast must carry the server's own refusal text, and the login screen must stay open.
        waitFor("the refusal", () -> toast().equals("用户名或密码错误"));
        assertFalse(login.isFinishing());
        // A refused login leaves the token of the account held at start unchanged.
        assertEquals(registered().token, AppConfig.loginString);
    }

    @Test
    public void emptyFieldsSendNothing() {
        LoginActivity login = accountRow(2, LoginActivity.class);
        type(login, R.id.login_name, "demo");
        login.findViewById(R.id.login_submit).performClick();
        // A condition that is already true still runs the main looper once for 10 ms, so anything
        // the click posted gets a chance to run before the request log is checked.
        waitFor("a moment", () -> true);
        // Only the name was typed, so with an empty password no UserLogin request may reach the
        // server.
        assertTrue(server.requests.stream().noneMatch(r -> r.startsWith("/passport/UserLogin")));
    }

    @Test
    public void accountInfoLogsOutThenRegisters() {
        StubServer.User user = registered();
        UserInfoActivity info = accountRow(3, UserInfoActivity.class);
        assertTrue(((TextView) info.findViewById(R.id.txtUserAccount)).getText().toString().endsWith(user.name));
        String password = ((TextView) info.findViewById(R.id.txtUserPassword)).getText().toString();
        // The shown password is masked: it ends in six asterisks and does not contain the real
        // password.
        assertTrue(password.endsWith("******"));
        assertFalse(password.contains(user.password));
        info.findViewById(R.id.logout).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // The default x tells a stored empty string apart from a missing key, so logout must leave
        // an empty token under loginstr.
        assertEquals("", info.getSharedPreferences("login", 0).getString("loginstr", "x"));
        // Logged out, the same button reads 登录 and then opens a dialog whose neutral button leads
        // to registration.
        assertEquals("登录", ((TextView) info.findViewById(R.id.logout)).getText().toString());

        info.findViewById(R.id.logout).performClick();
        clickDialog(DialogInterface.BUTTON_NEUTRAL);
        Intent regIntent = next(info);
        RegActivity reg = open(RegActivity.class, regIntent);
        type(reg, R.id.editUserName, "xiaoming");
        type(reg, R.id.editPassWord, "abc123");
        reg.findViewById(R.id.btnSubmit).performClick();
        waitFor("the registration", () -> reg.isFinishing());
        assertEquals(server.users.get("xiaoming").token, AppConfig.loginString);
        // The result is handed to the info screen by hand, to check that it refreshes the account
        // name on RESULT_OK from registration.
        shadowOf(info).receiveResult(regIntent, Activity.RESULT_OK, null);
        assertTrue(((TextView) info.findViewById(R.id.txtUserAccount)).getText().toString().endsWith("xiaoming"));
    }

    @Test
    public void registeringATakenNameShowsTheServersMessage() {
        UserInfoActivity info = accountRow(3, UserInfoActivity.class);
        info.findViewById(R.id.logout).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        info.findViewById(R.id.logout).performClick();
        clickDialog(DialogInterface.BUTTON_NEUTRAL);
        RegActivity reg = open(RegActivity.class, next(info));
        type(reg, R.id.editUserName, "demo");
        type(reg, R.id.editPassWord, "abc123");
        reg.findViewById(R.id.btnSubmit).performClick();
        waitFor("the refusal", () -> toast().equals("用户名已存在"));
        // The logout earlier cleared the token, and the refused registration must not set a new
        // one.
        assertEquals("", AppConfig.loginString);
    }

    @Test
    public void changeUsername() {
        StubServer.User user = registered();
        ChangeUsernameActivity change = accountRow(0, ChangeUsernameActivity.class);
        type(change, R.id.cu_password, user.password);
        type(change, R.id.cu_new_name, "xiaohong");
        change.findViewById(R.id.cu_submit).performClick();
        waitFor("the change", () -> change.isFinishing());
        assertEquals("用户名已修改", toast());
        // After the rename the app holds the token the server now lists under the new name, and
        // the stored user name follows it.
        assertEquals(server.users.get("xiaohong").token, AppConfig.loginString);
        assertEquals("xiaohong", change.getSharedPreferences("login", 0).getString("username", ""));
    }

    @Test
    public void changePasswordRefusesAWrongOldPassword() {
        StubServer.User user = registered();
        String old = user.password;
        ChangePasswordActivity change = accountRow(1, ChangePasswordActivity.class);
        type(change, R.id.cp_old_password, "nope");
        type(change, R.id.cp_new_password, "secret");
        change.findViewById(R.id.cp_submit).performClick();
        waitFor("the refusal", () -> toast().equals("原密码错误"));
        // The server's password changes only after a correct old password.
        assertEquals(old, user.password);
        type(change, R.id.cp_old_password, old);
        change.findViewById(R.id.cp_submit).performClick();
        waitFor("the change", () -> change.isFinishing());
        assertEquals("secret", user.password);
        // No logged request contains the new password as plain text, and no password is kept in
        // the preferences either.
        assertTrue(server.requests.stream().noneMatch(r -> r.contains("secret")));
        assertEquals("", change.getSharedPreferences("login", 0).getString("password", "x"));
    }

    @Test
    public void phoneLoginChecksTheNumberThenLogsInWithTheCode() {
        BaseActivity login = open(BaseActivity.class, tapHome("手机登录"));
        type(login, R.id.wsl_phone, "138001");
        login.findViewById(R.id.wsl_send).performClick();
        // A number that is not 11 digits is refused at once with a toast, with no wait for the
        // server.
        assertEquals("请输入11位手机号", toast());
        login.findViewById(R.id.wsl_link1).performClick();
        // The first extra link answers with a fixed toast.
        assertEquals("暂未开通", toast());
        phoneLogin();
        assertTrue(MyApplication.weshopLoggedIn);
        assertEquals(registered().name, MyApplication.loginUser.name);
        // The server records which phone number each user logged in with.
        assertEquals("13800138000", routes().phoneLogins.get(registered().name));
    }

    @Test
    public void aWrongCodeIsRefused() {
        BaseActivity login = open(BaseActivity.class, tapHome("手机登录"));
        type(login, R.id.wsl_phone, "13800138000");
        type(login, R.id.wsl_code, "0000");
        login.findViewById(R.id.wsl_submit).performClick();
        waitFor("the refusal", () -> toast().equals("验证码错误"));
        assertFalse(MyApplication.weshopLoggedIn);
    }

    @Test
    public void userCenterAsksForLoginFirst() {
        Intent intent = tapHome("会员中心");
        // Before any phone login, tapping the user center link starts an intent whose ActionItem
        // has actionType 320; only that type is checked.
        assertEquals(320, ((ActionItem) intent.getSerializableExtra("ActionItem")).actionType);
    }

    @Test
    public void userCenterShowsCountsOpensFiltersAndReloadsOnReturn() {
        phoneLogin();
        BaseActivity center = open(BaseActivity.class, tapHome("会员中心"));
        TextView pay = center.findViewById(R.id.wsu_badge_pay);
        waitFor("the counts", () -> pay.getVisibility() == View.VISIBLE);
        // The pay badge shows the count 2, while the receive badge stays hidden.
        assertEquals("2", pay.getText().toString());
        assertEquals(View.GONE, center.findViewById(R.id.wsu_badge_receive).getVisibility());
        waitFor("the entry", () -> center.findViewById(R.id.wsu_entry).getVisibility() == View.VISIBLE);
        center.findViewById(R.id.wsu_avatar).performClick();
        waitFor("the profile", () -> shadowOf(center).peekNextStartedActivity() != null);
        assertTrue(next(center).hasExtra("HomePage"));

        center.findViewById(R.id.wsu_filter3).performClick();
        // A one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        waitFor("the filter", () -> (started[0] = next(center)) != null);
        Intent filter = started[0];
        assertEquals("FilterType=3", ((ActionItem) filter.getSerializableExtra("ActionItem")).actionParam);
        ViewGroup details = center.findViewById(R.id.wsu_details);
        // Keeping the first row lets the wait below tell rebuilt rows from the old ones by
        // identity.
        View row = details.getChildAt(0);
        shadowOf(center).receiveResult(filter, Activity.RESULT_OK, null);
        // Loading shows at once on the returned result, before any reply has come.
        assertEquals(View.VISIBLE, center.findViewById(R.id.wsu_loading).getVisibility());
        waitFor("the reloaded counts and entry", () -> center.findViewById(R.id.wsu_loading).getVisibility() == View.GONE && details.getChildAt(0) != row);
        // The route list is changed under the server's lock; the added area goes first and returns
        // an empty body for the order-count path and null for any other path.
        synchronized (server) {
            server.areas.add(0, (s, path, q, u) -> path.equals("/weshop/order/wsordernumber") ? "" : null);
        }
        center.findViewById(R.id.wsu_filter3).performClick();
        waitFor("the filter again", () -> (started[0] = next(center)) != null);
        shadowOf(center).receiveResult(started[0], Activity.RESULT_OK, null);
        // A failed count load must end the loading state and show the LoadError text in a dialog.
        waitFor("the counts' failure", () -> center.findViewById(R.id.wsu_loading).getVisibility() == View.GONE && ShadowAlertDialog.getLatestDialog() != null
                && center.getString(R.string.LoadError).equals(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString()));
    }

    @Test
    public void logoutFromTheUserCentersOptionsClosesBoth() {
        phoneLogin();
        BaseActivity center = open(BaseActivity.class, tapHome("会员中心"));
        waitFor("the entry", () -> center.findViewById(R.id.wsu_entry).getVisibility() == View.VISIBLE);
        center.findViewById(R.id.wsu_settings).performClick();
        Intent settings = next(center);
        OptionListActivity options = open(OptionListActivity.class, settings);
        option(options, 3);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor("the logout", () -> options.isFinishing());
        // The options screen finishes with result code 10099 after a logout, and handing that code
        // to the user center closes it as well.
        assertEquals(10099, shadowOf(options).getResultCode());
        assertFalse(MyApplication.weshopLoggedIn);
        // The server also forgets the phone login.
        assertTrue(routes().phoneLogins.isEmpty());
        shadowOf(center).receiveResult(settings, 10099, shadowOf(options).getResultIntent());
        assertTrue(center.isFinishing());
    }

    @Test
    public void logoutWithoutPhoneLoginFails() {
        OptionListActivity options = open(OptionListActivity.class, tapHome("设置"));
        option(options, 3);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Without a phone login the logout is refused with a toast, and the options stay open.
        waitFor("the failure", () -> toast().equals("退出登录失败"));
        assertFalse(options.isFinishing());

        // With the server stopped, the next attempt fails on the network; resetting the toasts
        // keeps the earlier failure toast from meeting the wait.
        server.stop();
        ShadowToast.reset();
        option(options, 3);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor("the failure without the server", () -> toast().equals("退出登录失败"));
        // The progress dialog must also be dismissed on the network-failure path.
        assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
        assertFalse(options.isFinishing());
    }

    @Test
    public void updateCheckOffersTheNewVersion() {
        // The server is set to report a newer version and its download URL before the option is
        // tapped.
        routes().updateVersion = "2.0";
        routes().updateUrl = "http://127.0.0.1/app.apk";
        OptionListActivity options = open(OptionListActivity.class, tapHome("设置"));
        option(options, 2);
        waitFor("the prompt", () -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("最新版本：2.0"));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming the prompt starts an intent whose data is the download URL.
        assertEquals("http://127.0.0.1/app.apk", next(options).getDataString());
    }

    @Test
    public void localSettingsOpenFromTheOptions() {
        OptionListActivity options = open(OptionListActivity.class, tapHome("设置"));
        option(options, 1);
        // Option 1 opens LocalSettingsActivity directly, with no dialog to confirm.
        assertEquals(LocalSettingsActivity.class.getName(), next(options).getComponent().getClassName());
    }
}
