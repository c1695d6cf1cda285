/*
 * The album screen as a BaseActivity. createContent sizes images to the screen's width and two
 * thirds of its height, then builds an AlbumView that is given this activity. The static getters
 * and setters expose the picture list, gallery, index view and adapter so helper classes can fill
 * and read them; they are plain field access with no checks.
 */
package cn.zhui.client2749879;

import android.content.Intent;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumView;

/** The swipe gallery of the pictures in "piclist", with the "i/N" counter. */
public class AlbumActivity extends BaseActivity {
    public int imageWidth;
    public int imageHeight;
    /**
     * Hides the base class's field of the same name, so code that reads it through a BaseActivity
     * reference still sees the color placeholder.
     */
    public Object placeholder = R.drawable.image_placeholder;
    private String[] picList;
    private Gallery gallery;
    private TextView indexView;
    private AlbumAdapter albumAdapter;

    @Override
    protected View createContent(Intent intent) {
        // screenWidth was already read by BaseActivity.onCreate, which calls this method.
        imageWidth = screenWidth;
        // Integer division rounds down; for example, a 1920-pixel-tall screen gives 1920 * 2 / 3 =
        // 1280.
        imageHeight = getResources().getDisplayMetrics().heightPixels * 2 / 3;
        return new AlbumView(this, this);
    }

    public static void setPicList(AlbumActivity activity, String[] list) {
        activity.picList = list;
    }

    public static String[] getPicList(AlbumActivity activity) {
        return activity.picList;
    }

    public static void setGallery(AlbumActivity activity, Gallery gallery) {
        activity.gallery = gallery;
    }

    public static Gallery getGallery(AlbumActivity activity) {
        return activity.gallery;
    }

    public static void setIndexView(AlbumActivity activity, TextView view) {
        activity.indexView = view;
    }

    public static TextView getIndexView(AlbumActivity activity) {
        return activity.indexView;
    }

    public static void setAlbumAdapter(AlbumActivity activity, AlbumAdapter adapter) {
        activity.albumAdapter = adapter;
    }

    public static AlbumAdapter getAlbumAdapter(AlbumActivity activity) {
        return activity.albumAdapter;
    }
}
