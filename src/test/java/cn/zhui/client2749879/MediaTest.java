/*
 * Tests the media player, the album gallery, the picture viewer and the share screen. Each test
 * starts `main` and either taps a home link or builds an intent by hand, then creates the target
 * activity from that intent with Robolectric and checks its views, its results and what the server
 * received.
 */
package cn.zhui.client2749879;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.MediaRoutes;
import unnamed.ActionItem;
import unnamed.ActionResult;

@RunWith(RobolectricTestRunner.class)
public class MediaTest extends AppTest {

    /**
     * Returns only after the home page data has been loaded into the WebView, so home links can be
     * tapped.
     */
    private main startMain() {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        WebView web = activity.findViewById(R.id.main_web);
        waitFor("the home page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return activity;
    }

    /** Taps the home link of the action of this type and returns the intent it sent. */
    private Intent tapHome(main activity, int type) {
        WebView web = activity.findViewById(R.id.main_web);
        // Scans the server's home actions for the first one whose JSON contains "type":N. If none
        // matches, the loop runs past the end and get throws IndexOutOfBoundsException.
        int index = 0;
        while (!server.homeActions.get(index).contains("\"type\":" + type))
            index++;
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:" + index);
        // Returns null if the tapped link started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String dialogText() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }

    private MediaRoutes routes() {
        // get() throws if the server has no media route area registered.
        return (MediaRoutes) server.areas.stream().filter(r -> r instanceof MediaRoutes).findFirst().get();
    }

    @Test
    public void mediaActionPlaysShowsProgressPausesSeeksAndCloses() {
        // Type 360 is the media action; its intent is reused below to start the player.
        Intent intent = tapHome(startMain(), 360);
        String url = ((ActionItem) intent.getSerializableExtra("ActionItem")).url;
        // Registers a 10000 ms clip with no preparation delay for this URL. Without this entry,
        // ShadowMediaPlayer rejects the data source and the player never starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10000, 0));
        ActivityController<MediaPlayerActivity> player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup();
        MediaPlayerActivity a = player.get();
        TextView time = a.findViewById(R.id.media_time);
        waitFor("playing", () -> time.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.media_loading).getVisibility());
        // Moves the clock on three seconds so the player's position and the posted progress
        // updates advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor("the progress", () -> time.getText().toString().endsWith(" / 00:10"));
        String text = time.getText().toString();
        int progress = ((SeekBar) a.findViewById(R.id.media_seek)).getProgress();
        // The seek bar counts 10 ms per unit. After 3 s the text reads "00:03 / 00:10" and the
        // progress is at least 300, and 300 / 100 = 3 matches the seconds digit at index 4.
        assertTrue(text + " " + progress, text.matches("00:0\\d / 00:10") && progress >= 300 && progress / 100 == text.charAt(4) - '0');

        // The play button toggles between pausing and resuming.
        a.findViewById(R.id.media_play).performClick();
        assertFalse(MediaPlayerActivity.getPlayer(a).isPlaying());
        a.findViewById(R.id.media_play).performClick();
        assertTrue(MediaPlayerActivity.getPlayer(a).isPlaying());
        SeekBar seek = a.findViewById(R.id.media_seek);
        // A user change to 700 units seeks to 700 × 10 = 7000 ms.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 700, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7000, MediaPlayerActivity.getPlayer(a).getCurrentPosition());
        a.findViewById(R.id.media_close).performClick();
        assertTrue(a.isFinishing());
        // Destroying the controller lets the activity release its player after the close.
        player.destroy();
    }

    @Test
    public void albumCountsPicturesAsTheGallerySwipes() {
        // Type 361 is the album action, and its "piclist" extra carries the three picture URLs.
        Intent intent = tapHome(startMain(), 361);
        assertEquals(3, intent.getStringArrayExtra("piclist").length);
        AlbumActivity a = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        // The counter reads position/total, with the position starting at 1.
        TextView index = a.findViewById(R.id.TextView01);
        assertEquals("1/3", index.getText().toString());
        AlbumActivity.getGallery(a).setSelection(2);
        waitFor("the counter", () -> index.getText().toString().equals("3/3"));
        // touchLayout is disabled while the last picture is selected and enabled again at the
        // first.
        assertFalse(a.touchLayout.enabled);
        AlbumActivity.getGallery(a).setSelection(0);
        waitFor("the counter", () -> index.getText().toString().equals("1/3"));
        assertTrue(a.touchLayout.enabled);
    }

    @Test
    public void albumWithAnEmptyPictureStillShows() {
        main m = startMain();
        ActionItem item = new ActionItem();
        item.actionType = 361;
        // The leading comma makes the first list entry empty. The counter "1/2" shows that the
        // empty entry is still counted and the gallery still builds views. Uri.encode keeps the
        // comma and URL together as one parameter value.
        item.actionParam = "&piclist=" + android.net.Uri.encode("," + server.url() + "/media/red.bmp");
        // Dispatches a hand-built item directly instead of going through a home link.
        unnamed.ActionDispatcher.dispatch(m, item, null);
        AlbumActivity a = Robolectric.buildActivity(AlbumActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        // Idles so the gallery can lay out and load its pictures before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2", ((TextView) a.findViewById(R.id.TextView01)).getText().toString());
        assertTrue(AlbumActivity.getGallery(a).getChildCount() > 0);
    }

    @Test
    public void pictureOpensTheViewerWhoseMenuSavesTheImageAndGoesHome() {
        main m = startMain();
        String picture = server.url() + "/media/red.bmp";
        ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class,
                new Intent(m, ImageViewDialogActivity.class).putExtra("SourceID", picture)).setup().get();
        // Tapping the image closes the dialog activity and opens the full viewer with the same
        // picture.
        dialog.findViewById(R.id.image_dialog_image).performClick();
        assertTrue(dialog.isFinishing());
        Intent open = shadowOf(dialog).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), open.getComponent().getClassName());

        ImageViewerActivity a = Robolectric.buildActivity(ImageViewerActivity.class, open).setup().get();
        WebView web = a.findViewById(R.id.viewer_web);
        assertEquals(picture, shadowOf(web).getLastLoadedUrl());
        View overlay = a.findViewById(R.id.viewer_overlay);
        assertEquals(View.GONE, overlay.getVisibility());
        // A touch down on the WebView shows the overlay, and the action button hides it again.
        shadowOf(web).getOnTouchListener().onTouch(web, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        a.findViewById(R.id.viewer_action).performClick();
        assertEquals(View.GONE, overlay.getVisibility());

        GridView menu = a.findViewById(R.id.viewer_menu);
        // Menu cell 1 is the save entry. getView builds the cell directly, so its click listener
        // can be fired without a layout pass.
        View save = menu.getAdapter().getView(1, null, menu);
        assertEquals(a.getString(R.string.Browser_DownloadImage), ((TextView) save.findViewById(R.id.image_browser_text)).getText().toString());
        save.performClick();
        waitFor("the saved toast", () -> ShadowToast.getTextOfLatestToast() != null);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // After a save, Robolectric's public pictures directory holds exactly one non-empty file;
        // the toast text serves as the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), dir.listFiles().length == 1 && dir.listFiles()[0].length() > 0);

        // Menu cell 0 returns to `main` with FLAG_ACTIVITY_CLEAR_TOP.
        menu.getAdapter().getView(0, null, menu).performClick();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /**
     * Builds the share screen for a type-7 page with source id 42. The server receives that id as
     * SourceID=42 in the shared ActionItem.
     */
    private ShareActivity openShare(main m, String title) {
        ActionItem page = new ActionItem();
        page.actionType = 7;
        page.sourceId = "42";
        Intent intent = new Intent(m, ShareActivity.class).putExtra("Title", title).putExtra("Description", "好东西").putExtra("ActionItem", page);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    private static void tapTarget(ShareActivity a, int position) {
        // The target list is the first child of base_content. performItemClick with a null view
        // still reaches the item click listener.
        ListView list = (ListView) ((ViewGroup) a.findViewById(R.id.base_content)).getChildAt(0);
        list.performItemClick(null, position, position);
    }

    @Test
    public void shareToWeiboAsksTheServerAndOpensTheResult() {
        main m = startMain();
        ShareActivity a = openShare(m, "新品上市");
        // Target 2 asks the server to share, then finishes and opens the result in a BaseActivity
        // with action type 3 and ShareType 3.
        tapTarget(a, 2);
        waitFor("the share result", () -> a.isFinishing());
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(3, ((ActionItem) result.getSerializableExtra("ActionItem")).actionType);
        assertEquals(3, result.getIntExtra("ShareType", 0));
        assertTrue(((ActionResult) result.getSerializableExtra("ApiFormShowList")).status.success);
        // The result text is the title and the description joined by a space.
        assertEquals("新品上市 好东西", ((ActionResult) result.getSerializableExtra("ApiFormShowList")).text);
        Map<String, String> share = routes().shares.get(0);
        assertEquals("新品上市", share.get("title"));
        // No image was given, so imgurl is sent empty.
        assertEquals("", share.get("imgurl"));
        assertTrue(share.get("ActionItem").contains("SourceID=42"));
        waitFor("the dismissed progress", () -> !ShareActivity.getProgressDialog(a).isShowing());
    }

    @Test
    public void weixinTargetWithoutWeixinInstalledSaysSo() {
        ShareActivity a = openShare(startMain(), "新品上市");
        // Target 0 needs an app that Robolectric does not have installed. The screen says so in a
        // dialog and sends nothing to the server.
        tapTarget(a, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.weixin_not_installed), dialogText());
        assertTrue(routes().shares.isEmpty());
    }

    @Test
    public void serverRefusalIsShownAndTheSpinnerGoes() {
        // An empty title makes the server refuse the share with its reason. The progress dialog
        // and the sharing flag are cleared, and the activity stays open.
        ShareActivity a = openShare(startMain(), "");
        tapTarget(a, 3);
        waitFor("the refusal", () -> dialogText().equals("分享内容不能为空"));
        assertFalse(ShareActivity.getProgressDialog(a).isShowing());
        assertFalse(ShareActivity.isSharing(a));
        assertFalse(a.isFinishing());
    }
}
