/*
 * Robolectric tests for the native home grid and for module pages, shown either as HTML in a
 * WebView or natively. `openFromHome` starts `main`, waits for the web home, taps a titled home
 * action and builds the screen it started. `find` returns the first view of a type in preorder,
 * and `moduleRequests` counts the server's module requests so reloads can be observed. The static
 * `ModulePageView` accessors expose its renderer, web view, progress dialog and loading flag for
 * the assertions.
 */
package cn.zhui.client2749879;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import cn.zhui.client2749879.component.ModulePageLayout;
import cn.zhui.client2749879.component.MyGallery;
import cn.zhui.client2749879.component.MyGridView;
import cn.zhui.client2749879.view.ModulePageView;
import unnamed.ActionItem;
import unnamed.InnerItem;

@RunWith(RobolectricTestRunner.class)
public class PagesTest extends AppTest {

    private static ShadowWebView web(android.app.Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id));
    }

    /** Starts main, waits for the web home and taps the link of the home action with this title. */
    private BaseActivity openFromHome(String title) {
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor("the home page", () -> web(home, R.id.main_web).getLastLoadDataWithBaseURL() != null);
        // The loop runs past the list and `get` throws if no home action carries the quoted title.
        int index = 0;
        while (!server.homeActions.get(index).contains("\"" + title + "\""))
            index++;
        WebView webView = home.findViewById(R.id.main_web);
        web(home, R.id.main_web).getWebViewClient().shouldOverrideUrlLoading(webView, "action:" + index);
        // The started intent is read at once without waiting, so the tap must start the screen
        // during `shouldOverrideUrlLoading`.
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns the first view of `type` in preorder: the root first, then each child subtree in
     * index order. Returns null when there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root))
            return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null)
                return found;
        }
        return null;
    }

    private int moduleRequests() {
        return (int) server.requests.stream().filter(r -> r.startsWith("/action/Module")).count();
    }

    @Test
    public void nativeHomeDrawsTheHomeActionsOnTheBackgroundImage() {
        // Must be set before `main` is built so the home arrives as native actions rather than web
        // data.
        server.nativeHome = true;
        main home = Robolectric.buildActivity(main.class).setup().get();
        View background = home.findViewById(R.id.main_background);
        waitFor("the background image", () -> background.getBackground() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, background.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.main_loading).getVisibility());
        // The grid is searched in the view `main.pageBuilder` returns for this activity, and it
        // holds one cell per home action.
        MyGridView grid = find(main.pageBuilder(home), MyGridView.class);
        assertEquals(server.homeActions.size(), grid.getAdapter().getCount());

        int index = server.homeActions.indexOf(server.homeActions.stream().filter(a -> a.contains("精选专题")).findFirst().get());
        // A click at the action's position, with no view and the position as id, opens that
        // action.
        grid.performItemClick(null, index, index);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("精选专题", ((ActionItem) next.getSerializableExtra("ActionItem")).title);
    }

    @Test
    public void htmlModulePageShowsTheServersPageSendsPhoneLinksOutAndReloads() {
        BaseActivity page = openFromHome("网页专题");
        waitFor("the module page", () -> web(page, R.id.module_web).getLastLoadDataWithBaseURL() != null);
        assertTrue(web(page, R.id.module_web).getLastLoadDataWithBaseURL().data.contains("网页专题"));
        WebView webView = page.findViewById(R.id.module_web);
        ModulePageView view = find(page.contentLayout, ModulePageView.class);
        // Reports the page as finished so the view leaves its loading state.
        web(page, R.id.module_web).getWebViewClient().onPageFinished(webView, "about:blank");
        assertEquals(false, ModulePageView.isLoading(view));

        // A `tel:` link is handled by the client and passed on as an `ACTION_VIEW` intent with the
        // same data.
        assertTrue(web(page, R.id.module_web).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:10086"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        int before = moduleRequests();
        page.findViewById(R.id.base_action).performClick();
        // The reload must cost exactly one more module request and close its progress dialog.
        waitFor("the reload", () -> moduleRequests() == before + 1 && !ModulePageView.getProgressDialog(view).isShowing());
        web(page, R.id.module_web).getWebViewClient().onPageFinished(webView, "about:blank");
        android.widget.ListView menu = find(page.getWindow().getDecorView(), android.widget.ListView.class);
        // This menu row reloads the page as well, adding a second request.
        menu.getAdapter().getView(server.homeActions.size() + 1, null, menu).performClick();
        waitFor("the reload from the menu's action row", () -> moduleRequests() == before + 2 && !ModulePageView.getProgressDialog(view).isShowing());
    }

    @Test
    public void nativeModulePageTapOnAGroupOfSeveralOpensItsDefaultActionWithTheGroup() {
        BaseActivity page = openFromHome("精选专题");
        ModulePageView view = find(page.contentLayout, ModulePageView.class);
        waitFor("the native page", () -> view.getVisibility() == View.VISIBLE);
        ModulePageLayout layout = ModulePageView.getRenderer(view);
        // The renderer holds 12 children, and the WebView stays hidden for a native page.
        assertEquals(12, layout.getChildCount());
        assertEquals(View.GONE, ModulePageView.getWebView(view).getVisibility());

        MyGridView grid = find(layout, MyGridView.class);
        grid.performItemClick(null, 0, 0);
        Intent next = shadowOf(page).getNextStartedActivity();
        // A tap on the first grid item opens with the group's `ActionItem` and an `InnerItem`
        // naming its group.
        assertEquals("2", ((ActionItem) next.getSerializableExtra("ActionItem")).sourceId);
        assertEquals("新品", ((InnerItem) next.getSerializableExtra("InnerItem")).itemGroup.title);
        ((ViewGroup) view.getParent()).removeView(view);
    }

    @Test
    public void aRefusedModulePageShowsTheMessageAndCanLoadAgain() {
        ActionItem missing = new ActionItem();
        missing.actionType = 300;
        missing.sourceId = "99";
        Intent intent = new Intent().putExtra("ActionItem", missing);
        // Builds the page straight from an intent whose action points at a source the server
        // reports as missing.
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent.setClassName("cn.zhui.client2749879", BaseActivity.class.getName())).setup().get();
        ModulePageView view = find(page.contentLayout, ModulePageView.class);
        waitFor("the message", () -> ShadowAlertDialog.getLatestDialog() != null
                && "页面不存在".equals(String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage())));
        assertTrue(!ModulePageView.getProgressDialog(view).isShowing());

        AlertDialog first = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        page.findViewById(R.id.base_action).performClick();
        // Each reload sends a new request and shows a new dialog with the same message, so it is
        // told apart from the first dialog by identity.
        waitFor("a second request and its message", () -> moduleRequests() == 2 && ShadowAlertDialog.getLatestDialog() != first
                && "页面不存在".equals(String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage())));
    }

    @Test
    public void galleryPagerStepsOnTheUiThreadAndStopsWhenThePageCloses() {
        BaseActivity page = openFromHome("精选专题");
        ModulePageView view = find(page.contentLayout, ModulePageView.class);
        waitFor("the native page", () -> view.getVisibility() == View.VISIBLE);
        MyGallery pager = find(ModulePageView.getRenderer(view), MyGallery.class);
        // Seven seconds of looper time moves the pager from position 0 to 1 on the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(1, pager.getSelectedItemPosition());

        ((ViewGroup) view.getParent()).removeView(view);
        // After the view is removed, another seven seconds leaves the pager at position 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(1, pager.getSelectedItemPosition());
    }
}
