/*
 * Builds, in bind, a vertical screen for one album: a bar with the album-list button, the picked
 * count and a limit hint, a four-column photo grid, a nine-column strip of picked photos, and OK
 * and Cancel buttons. queryAlbums reads the device's image store into AlbumItem lists whose index
 * 0 is the camera cell. markSelected ticks the cells whose photo ids are in the shared selection
 * list. The listeners and adapters receive this view and reach its private state through the
 * static accessors. bind must run before the view is detached, since detaching unregisters the
 * camera result handler that bind registers.
 */
package cn.zhui.client2749879.view;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import unnamed.AlbumCancelListener;
import unnamed.AlbumConfirmListener;
import unnamed.AlbumGridAdapter;
import unnamed.AlbumItem;
import unnamed.AlbumShowCoverListener;
import unnamed.CameraResultHandler;
import unnamed.LoadingDialog;
import unnamed.SelectedPhoto;
import unnamed.SelectedThumbAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/** One album's photo grid with the camera cell, the "n/9" count and the strip of picked photos. */
public class WeShopAlbumView extends LinearLayout {
    /**
     * Set only in the constructor; loadAlbum queries through it and onDetachedFromWindow
     * unregisters from it.
     */
    private BaseActivity activity;
    private AlbumItem album;
    /**
     * The list passed to bind, kept by reference; markSelected matches its type-1 entries against
     * the grid.
     */
    private ArrayList<SelectedPhoto> selectedPics;
    private int selectedCount;
    private String cameraPath;
    private TextView countText;
    private TextView limitHint;
    private AlbumGridAdapter gridAdapter;
    private SelectedThumbAdapter selectedAdapter;
    private Dialog progressDialog;
    /**
     * Bound to the main looper, so work posted from any thread runs where views may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraResultHandler cameraResultHandler;

    public WeShopAlbumView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
    }

    public void bind(BaseActivity activity, AlbumItem album, ArrayList<SelectedPhoto> selected) {
        this.album = album;
        this.selectedPics = selected;
        this.progressDialog = LoadingDialog.create(activity);
        activity.setHeaderTitle(album.name, null);
        // Runs before gridAdapter is created, so markSelected skips its notify and only updates
        // album.checkedStates.
        markSelected(this, album, selected);

        LinearLayout bar = new LinearLayout(activity);
        Button albums = new Button(activity);
        albums.setId(R.id.album_show_cover);
        albums.setText(R.string.AlbumListTitle);
        albums.setOnClickListener(new AlbumShowCoverListener(this));
        bar.addView(albums);
        countText = new TextView(activity);
        countText.setId(R.id.album_count);
        countText.setTextSize(18);
        countText.setPadding(20, 0, 20, 0);
        bar.addView(countText);
        limitHint = new TextView(activity);
        limitHint.setText(R.string.AlbumLimitHint);
        bar.addView(limitHint);
        addView(bar);

        GridView grid = new GridView(activity);
        grid.setId(R.id.album_grid);
        grid.setNumColumns(4);
        gridAdapter = new AlbumGridAdapter(this);
        grid.setAdapter(gridAdapter);
        // Height 0 with weight 1 lets the grid take whatever height the bar, strip and buttons
        // leave.
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        GridView strip = new GridView(activity);
        strip.setId(R.id.album_selected);
        strip.setNumColumns(9);
        selectedAdapter = new SelectedThumbAdapter(this);
        strip.setAdapter(selectedAdapter);
        // One row of nine cells, each about a ninth of the screen wide, plus 8 px: on a 1080 px
        // screen the strip is 1080/9+8 = 128 px high.
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, activity.screenWidth / 9 + 8));

        LinearLayout buttons = new LinearLayout(activity);
        Button confirm = new Button(activity);
        confirm.setId(R.id.album_confirm);
        confirm.setText(R.string.sOK);
        confirm.setOnClickListener(new AlbumConfirmListener(this));
        buttons.addView(confirm, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button cancel = new Button(activity);
        cancel.setId(R.id.album_cancel);
        cancel.setText(R.string.sCancel);
        cancel.setOnClickListener(new AlbumCancelListener(this));
        buttons.addView(cancel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(buttons);

        // One entry of the list is not counted: a list of 4 gives 3, shown as 3/9.
        selectedCount = selected.size() - 1;
        countText.setText(selectedCount + "/9");
        cameraResultHandler = new CameraResultHandler(this);
        activity.addActivityResultListener(cameraResultHandler);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        activity.removeActivityResultListener(cameraResultHandler);
    }

    /** The albums of the device's photos, newest first; with a key, only that album. Each starts with the camera cell's 0. */
    public static ArrayList<AlbumItem> queryAlbums(Context context, String key) {
        // Insertion-ordered map: since rows come newest first, albums end up ordered by their
        // newest photo, and each album's ids stay newest first.
        LinkedHashMap<String, AlbumItem> albums = new LinkedHashMap<String, AlbumItem>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
                key == null ? null : MediaStore.Images.Media.BUCKET_ID + "=?", key == null ? null : new String[] { key },
                MediaStore.Images.Media._ID + " DESC");
        // With a key the album is put in first, so the result always has it at index 0 even when
        // no photo matches; its name then stays unset.
        if (key != null) {
            AlbumItem album = new AlbumItem();
            album.key = key;
            albums.put(key, album);
        }
        // The query may return null; the loop and the close then do nothing, and only the keyed
        // album, if any, remains.
        while (cursor != null && cursor.moveToNext()) {
            String bucket = cursor.getString(1);
            AlbumItem album = albums.get(bucket);
            if (album == null) {
                album = new AlbumItem();
                album.key = bucket;
                albums.put(bucket, album);
            }
            album.name = cursor.getString(2);
            album.photoIds.add(cursor.getInt(0));
        }
        if (cursor != null)
            cursor.close();
        for (AlbumItem album : albums.values()) {
            // Index 0 becomes the camera cell's 0, and checkedStates gets one false per entry, so
            // both lists line up with grid positions: ids 9 and 4 give photoIds [0, 9, 4] and
            // checkedStates [false, false, false].
            album.photoIds.add(0, 0);
            for (int i = 0; i < album.photoIds.size(); i++)
                album.checkedStates.add(false);
        }
        return new ArrayList<AlbumItem>(albums.values());
    }

    public static AlbumItem loadAlbum(WeShopAlbumView view, String key) {
        // get(0) is the keyed album that queryAlbums always puts first; the fresh query starts
        // with no checks, and the name is carried over from the album shown now.
        AlbumItem album = queryAlbums(view.activity, key).get(0);
        album.name = view.album.name;
        return album;
    }

    public static String getAlbumKey(WeShopAlbumView view) {
        return view.album.key;
    }

    /** Checks the cells whose photos are in the selection. */
    public static void markSelected(WeShopAlbumView view, AlbumItem album, ArrayList<SelectedPhoto> selected) {
        // Compares every cell with every selected entry, matching only type-1 entries by the
        // decimal text of the photo id; cells are only set to true, never cleared.
        for (int i = 0; i < album.photoIds.size(); i++)
            for (SelectedPhoto photo : selected)
                if (photo.type == 1 && photo.id.equals("" + album.photoIds.get(i)))
                    album.checkedStates.set(i, true);
        if (view.gridAdapter != null)
            view.gridAdapter.notifyDataSetChanged();
    }

    public static byte[] readBytes(WeShopAlbumView view, InputStream in, int bufferSize) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The buffer is capped at 64 KiB: asking for 100000 gives 65536.
        byte[] buffer = new byte[Math.min(bufferSize, 65536)];
        // Stops on the first read that returns 0 or -1, then closes the stream it was given.
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    /**
     * These static accessors take the view as an argument and expose its private fields to code
     * outside this class.
     */
    public static BaseActivity getActivity(WeShopAlbumView view) {
        return view.activity;
    }

    public static AlbumItem getAlbum(WeShopAlbumView view) {
        return view.album;
    }

    public static void setAlbum(WeShopAlbumView view, AlbumItem album) {
        view.album = album;
    }

    public static ArrayList<SelectedPhoto> getSelectedPics(WeShopAlbumView view) {
        return view.selectedPics;
    }

    public static void setSelectedCount(WeShopAlbumView view, int count) {
        view.selectedCount = count;
    }

    public static TextView getCountText(WeShopAlbumView view) {
        return view.countText;
    }

    public static SelectedThumbAdapter getSelectedAdapter(WeShopAlbumView view) {
        return view.selectedAdapter;
    }

    public static AlbumGridAdapter getGridAdapter(WeShopAlbumView view) {
        return view.gridAdapter;
    }

    public static TextView getLimitHintView(WeShopAlbumView view) {
        return view.limitHint;
    }

    public static Animation getLimitAnimation(WeShopAlbumView view) {
        // Shifts 10 px right and back; with a repeat count of 3 and REVERSE it plays four 80 ms
        // passes, 320 ms in all, and ends where it started.
        Animation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(80);
        shake.setRepeatCount(3);
        shake.setRepeatMode(Animation.REVERSE);
        return shake;
    }

    public static Animation getCheckAnimation(WeShopAlbumView view) {
        // Grows from half size to full size around the view's centre in 150 ms.
        Animation pop = new ScaleAnimation(0.5f, 1, 0.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pop.setDuration(150);
        return pop;
    }

    public static String getCameraPath(WeShopAlbumView view) {
        return view.cameraPath;
    }

    public static void setCameraPath(WeShopAlbumView view, String path) {
        view.cameraPath = path;
    }

    public static Dialog getProgressDialog(WeShopAlbumView view) {
        return view.progressDialog;
    }

    public static Handler getHandler(WeShopAlbumView view) {
        return view.handler;
    }
}
