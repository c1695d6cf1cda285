/*
 * Tests the photo picker (action 350), the conversation list and chat (352), product comments
 * (222) and post detail (354) against the server's MessageRoutes area. A FakeMedia content
 * provider registered under the "media" authority supplies one photo album whose rows live in a
 * static id list. setUp fills that list and writes one JPEG per id, stores the demo login token,
 * and then each test opens its screen from a home link.
 */
package cn.zhui.client2749879;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import cn.zhui.client2749879.view.WeiboDetailPageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.zhui.client2749879.view.WeShopAlbumView;
import stubserver.MessageRoutes;
import stubserver.StubServer;
import unnamed.CommentResponse;
import unnamed.HomePage;
import unnamed.SelectedPhoto;

@RunWith(RobolectricTestRunner.class)
public class MessageTest extends AppTest {

    /** The device's photos: one album "相机" whose rows the tests and the camera path add, each a picture file. */
    public static final class FakeMedia extends ContentProvider {
        /**
         * Static, so the provider and the tests share it; setUp clears it before each test.
         */
        static final List<Long> ids = new ArrayList<>();

        static File file(long id) {
            // Each row's picture is the file <id>.jpg in the app's cache directory.
            return new File(RuntimeEnvironment.getApplication().getCacheDir(), id + ".jpg");
        }

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Rows are added newest first. Each row fills the projection's columns by position
            // with id, bucket and album name, so the query must ask for exactly three columns or
            // addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = ids.size() - 1; i >= 0; i--)
                cursor.addRow(new Object[] { ids.get(i), "camera", "相机" });
            return cursor;
        }

        public Uri insert(Uri uri, ContentValues values) {
            // A new row takes the last id plus one; after setUp's 101 to 111, the camera's insert
            // gets 112. The call throws if the list is empty.
            ids.add(ids.get(ids.size() - 1) + 1);
            return ContentUris.withAppendedId(uri, ids.get(ids.size() - 1));
        }

        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Writes through the returned URI land in that id's cache file, which is why the
            // camera test can check 112.jpg.
            return ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        public String getType(Uri uri) {
            return "image/jpeg";
        }

        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        public int update(Uri uri, ContentValues v, String s, String[] a) {
            // Reports one row updated, with no stored state changed.
            return 1;
        }
    }

    private MessageRoutes routes;

    @Before
    public void setUp() throws Exception {
        // get() throws if the server has no message route area.
        routes = (MessageRoutes) server.areas.stream().filter(a -> a instanceof MessageRoutes).findFirst().get();
        FakeMedia.ids.clear();
        // Creates eleven photos, ids 101 to 111, each an 8×8 JPEG.
        for (long id = 101; id <= 111; id++) {
            FakeMedia.ids.add(id);
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", FakeMedia.file(id));
        }
        // "media" is the MediaStore authority, so the app's MediaStore queries and inserts reach
        // FakeMedia.
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "tok-demo").commit();
    }

    private int homeIndex(int type) {
        // Matches the JSON prefix {"type":N, including the comma, so one type cannot match a
        // longer type that starts with the same digits. Throws AssertionError when no such action
        // exists.
        for (int i = 0; i < server.homeActions.size(); i++)
            if (server.homeActions.get(i).startsWith("{\"type\":" + type + ","))
                return i;
        throw new AssertionError("no home action " + type);
    }

    /** Taps the home page's link to the action of this type and opens the screen it starts. */
    private BaseActivity open(int type) {
        main home = Robolectric.buildActivity(main.class).setup().get();
        WebView web = home.findViewById(R.id.main_web);
        waitFor("the home page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The link is "action:" followed by the action's position in the home list.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:" + homeIndex(type));
        return next(home);
    }

    private static BaseActivity next(Activity from) {
        // peek leaves the intent queued so the next line can take it. Every screen these tests
        // open is a BaseActivity.
        waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static View row(Activity a, int listId, int pos) {
        AdapterView<?> list = a.findViewById(listId);
        // Builds a fresh row view from the adapter without a layout pass, so clicks on it reach
        // the listeners the adapter set up.
        return list.getAdapter().getView(pos, null, (android.view.ViewGroup) list);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoPickerSelectsUpToNineAndReturnsThem() {
        // Robolectric's native graphics abort the JVM ("Class not found: java/nio/...") when the picture loader's two threads are the first to use them.
        BitmapFactory.decodeFile(FakeMedia.file(101).getPath());
        // The first cover is the album, and grid position 0 is the camera cell, as the camera test
        // shows.
        BaseActivity picker = open(350);
        row(picker, R.id.album_cover_list, 0).performClick();
        ImageView thumb = row(picker, R.id.album_grid, 1).findViewById(R.id.album_thumb);
        // Waits for the first photo's thumbnail bitmap, so the picture loader is known to be
        // working before the clicks.
        waitFor("a thumbnail of the phone's picture", () -> thumb.getDrawable() instanceof BitmapDrawable);
        // Ten photos are tapped but at most nine may be selected, so the tenth (position 10) stays
        // unchecked and the count reads 9/9.
        for (int pos = 1; pos <= 10; pos++)
            row(picker, R.id.album_grid, pos).findViewById(R.id.album_thumb).performClick();
        assertEquals("9/9", text(picker, R.id.album_count));
        assertEquals(View.GONE, row(picker, R.id.album_grid, 10).findViewById(R.id.album_check).getVisibility());
        // Tapping a thumbnail in the selected strip deselects it; grid position 9 loses its check
        // and the count drops to 8/9.
        row(picker, R.id.album_selected, 0).performClick();
        assertEquals("8/9", text(picker, R.id.album_count));
        assertEquals(View.GONE, row(picker, R.id.album_grid, 9).findViewById(R.id.album_check).getVisibility());

        picker.findViewById(R.id.album_show_cover).performClick();
        // Reopening the album from the cover list keeps the current count.
        row(picker, R.id.album_cover_list, 0).performClick();
        assertEquals("8/9", text(picker, R.id.album_count));
        picker.findViewById(R.id.album_confirm).performClick();
        // Confirming ends with result code 50000 and the chosen photos under "SelectedPics".
        assertEquals(50000, shadowOf(picker).getResultCode());
        ArrayList<SelectedPhoto> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SelectedPics");
        assertEquals(9, picked.size());
        assertEquals("111", picked.get(7).id);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void cameraPhotoIsAddedToTheSelectionAndCancelReturnsNone() throws Exception {
        // The camera path is only taken while external storage reports as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BaseActivity picker = open(350);
        row(picker, R.id.album_cover_list, 0).performClick();
        row(picker, R.id.album_grid, 0).findViewById(R.id.album_thumb).performClick();
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // Writes the picture the camera app would have left at the path the album view handed it,
        // before the result is delivered.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(WeShopAlbumView.getCameraPath((WeShopAlbumView) picker.contentLayout.getChildAt(0))));
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor("the captured photo", () -> text(picker, R.id.album_count).equals("1/9"));
        // The captured photo is copied into the new media row, id 112.
        assertTrue(FakeMedia.file(112).length() > 0);
        // Rows are listed newest first, so the captured photo sits at position 1, right after the
        // camera cell, and is checked.
        assertEquals(View.VISIBLE, row(picker, R.id.album_grid, 1).findViewById(R.id.album_check).getVisibility());

        picker.findViewById(R.id.album_cancel).performClick();
        assertEquals(50000, shadowOf(picker).getResultCode());
        // Cancel returns the same code 50000 but without the "SelectedPics" extra.
        assertTrue(!shadowOf(picker).getResultIntent().hasExtra("SelectedPics"));
    }

    @Test
    public void conversationListShowsLastMessagesAndOpensAConversation() {
        BaseActivity list = open(352);
        waitFor("the conversations", () -> ((ListView) list.findViewById(R.id.message_last_list)).getAdapter() != null);
        View xiaomei = row(list, R.id.message_last_list, 1);
        // Row 1 must show the partner's name, the last message text and 13.
        assertTrue(texts(xiaomei).contains("小美") && texts(xiaomei).contains("第25条消息") && texts(xiaomei).contains("13"));
        assertTrue(texts(row(list, R.id.message_last_list, 0)).contains("在吗？"));
        xiaomei.performClick();
        BaseActivity talk = next(list);
        waitFor("the history", () -> ((ListView) talk.findViewById(R.id.message_list)).getAdapter() != null);
        // Opening the conversation leaves no unread messages from that partner to demo on the
        // server.
        assertEquals("0", "" + routes.messages.stream().filter(m -> m.to.equals("demo") && m.from.equals("xiaomei") && !m.read).count());
    }

    @Test
    public void conversationShowsTimesSendsAndLoadsOlderMessages() {
        BaseActivity list = open(352);
        waitFor("the conversations", () -> ((ListView) list.findViewById(R.id.message_last_list)).getAdapter() != null);
        row(list, R.id.message_last_list, 1).performClick();
        BaseActivity talk = next(list);
        ListView messages = talk.findViewById(R.id.message_list);
        waitFor("the history", () -> messages.getAdapter() != null);
        // The first page holds 20 messages. The first child of row 0 is shown and the same child
        // of row 1 is hidden.
        assertEquals(20, messages.getAdapter().getCount());
        assertEquals(View.VISIBLE, ((android.view.ViewGroup) row(talk, R.id.message_list, 0)).getChildAt(0).getVisibility());
        assertEquals(View.GONE, ((android.view.ViewGroup) row(talk, R.id.message_list, 1)).getChildAt(0).getVisibility());

        // Scrolling to the top loads the five older messages, bringing the total to 25 with
        // message 1 first.
        messages.setSelection(0);
        waitFor("the older messages", () -> messages.getAdapter().getCount() == 25);
        assertTrue(texts(row(talk, R.id.message_list, 0)).contains("第1条消息"));

        ((EditText) talk.findViewById(R.id.message_input)).setText("你好");
        talk.findViewById(R.id.message_send).performClick();
        // Sending appends a row (26), clears the input and stores the text as the server's newest
        // message.
        waitFor("the sent message", () -> messages.getAdapter().getCount() == 26);
        assertTrue(texts(row(talk, R.id.message_list, 25)).contains("你好"));
        assertEquals("", text(talk, R.id.message_input));
        assertEquals("你好", routes.messages.get(routes.messages.size() - 1).content);
    }

    @Test
    public void aRefusedMessageShowsTheServersReason() {
        BaseActivity list = open(352);
        waitFor("the conversations", () -> ((ListView) list.findViewById(R.id.message_last_list)).getAdapter() != null);
        row(list, R.id.message_last_list, 1).performClick();
        BaseActivity talk = next(list);
        waitFor("the history", () -> ((ListView) talk.findViewById(R.id.message_list)).getAdapter() != null);
        // Sending with an empty input gets the server's refusal reason in a dialog, and no row is
        // added.
        talk.findViewById(R.id.message_send).performClick();
        waitFor("the reason", () -> ShadowAlertDialog.getLatestDialog() != null
                && String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage()).equals("消息内容不能为空"));
        assertEquals(20, ((ListView) talk.findViewById(R.id.message_list)).getAdapter().getCount());
    }

    @Test
    public void productCommentsAreListed() {
        BaseActivity comments = open(222);
        ListView list = comments.findViewById(R.id.comment_list);
        assertEquals(3, list.getAdapter().getCount());
        // The adapter's items render through toString with the commenter's name and text.
        assertTrue(list.getAdapter().getItem(0).toString().contains("小美") && list.getAdapter().getItem(0).toString().contains("质量很好"));
    }

    @Test
    public void postDetailShowsThePostItsListsAndButtons() {
        BaseActivity post = open(354);
        waitFor("the post", () -> text(post, R.id.weibo_name).equals("小美"));
        assertEquals("微博正文", text(post, R.id.base_title));
        assertEquals("评论:13", text(post, R.id.weibo_comment_count));
        assertEquals("转发:1", text(post, R.id.weibo_hit_count));
        ListView list = post.findViewById(R.id.weibo_list);
        // The first page shows ten comments plus row 10, which loads the next page, giving all 13.
        assertEquals(11, list.getAdapter().getCount());
        row(post, R.id.weibo_list, 10).performClick();
        waitFor("the next page", () -> list.getAdapter().getCount() == 13);
        assertTrue(texts(row(post, R.id.weibo_list, 12)).contains("评论13"));

        // Tapping the forward count switches the list to the single forward.
        post.findViewById(R.id.weibo_hit_count).performClick();
        waitFor("the forwards", () -> list.getAdapter().getCount() == 1);
        assertTrue(texts(row(post, R.id.weibo_list, 0)).contains("阿杰：转发一下"));

        WeiboDetailPageView.getPostImageView((WeiboDetailPageView) post.contentLayout.getChildAt(0)).performClick();
        Intent picture = shadowOf(post).getNextStartedActivity();
        // The post image opens the viewer with the image URL as SourceID.
        assertEquals(server.url() + "/images/p1.png", picture.getStringExtra("SourceID"));

        post.findViewById(R.id.weibo_share).performClick();
        Intent share = shadowOf(post).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("分享小美的微博", share.getStringExtra("Title"));
        assertEquals("今天的新品到了，欢迎来看看！", share.getStringExtra("Description"));

        post.findViewById(R.id.weibo_name).performClick();
        waitFor("the author's page", () -> shadowOf(post).peekNextStartedActivity() != null);
        // Tapping the author's name opens a HomePage whose shop owner is that author.
        assertEquals("xiaomei", ((HomePage) shadowOf(post).getNextStartedActivity().getSerializableExtra("HomePage")).shopInfo.owner.name);

        post.findViewById(R.id.weibo_comment).performClick();
        waitFor("the comments", () -> shadowOf(post).peekNextStartedActivity() != null);
        // The comment button opens the comment screen with all 13 comments already loaded.
        assertEquals(13, ((CommentResponse) shadowOf(post).getNextStartedActivity().getSerializableExtra("Comment")).items.size());
    }

    @Test
    public void aMissingPostOffersTheServersActionsAndRetryLoadsAgain() {
        int index = homeIndex(354);
        // Points the post link at id 7, which the server does not have yet, so loading fails.
        server.homeActions.set(index, StubServer.action(354, "微博正文", "&postId=7"));
        BaseActivity post = open(354);
        waitFor("the error", () -> ShadowAlertDialog.getLatestDialog() != null && ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The error dialog lists two items: an action sent by the server first, then retry.
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        assertEquals("我的私信", dialog.getListView().getAdapter().getItem(0).toString());
        routes.posts.put(7, new MessageRoutes.Post("ajie", "补发的微博", "", 0, new java.util.Date()));
        // Post 7 is added before retry is tapped, so the reload finds it.
        shadowOf(dialog).clickOnItem(1);
        waitFor("the post", () -> text(post, R.id.weibo_name).equals("阿杰"));
    }

    private static String texts(View v) {
        // A TextView yields its text plus a space. A ViewGroup yields its children's texts
        // depth-first, and any other view yields an empty string.
        if (v instanceof TextView)
            return ((TextView) v).getText().toString() + " ";
        StringBuilder all = new StringBuilder();
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                all.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return all.toString();
    }
}
