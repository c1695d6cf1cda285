/*
 * Puts an image strip at index 0 and a tab grid at index 1, both above the inherited list, then
 * loads page 1. onLoaded refills the strip from first-page tab loads and takes the tabs only once.
 * setSelectedItem points loadItem at a tab, and reload then loads it from page 1 in mode 0.
 */
package cn.zhui.client2749879.view;

import android.content.Context;
import android.widget.Gallery;
import android.widget.GridView;

import java.util.ArrayList;

import cn.zhui.client2749879.BaseActivity;
import unnamed.ActionItem;
import unnamed.GalleryImageAdapter;
import unnamed.GalleryItem;
import unnamed.GalleryTextAdapter;
import unnamed.LoadResult;

/**
 * A server list under a strip of images and a row of tabs: an image shows the list of its value,
 * a tab the list of its category.
 */
public class CListGalleryView extends PagedListView {
    private final ArrayList<GalleryItem> galleryItems = new ArrayList<GalleryItem>();
    private final ArrayList<ActionItem> tabs = new ArrayList<ActionItem>();
    private final GalleryImageAdapter imageAdapter;
    private final GalleryTextAdapter textAdapter;
    private final GridView tabView;
    private final int itemWidth;
    private int mode;
    private int selectedIndex;

    public CListGalleryView(BaseActivity activity) {
        super(activity);
        // A third of the screen width: a width of 1080 gives 360, and getItemHeight then gives
        // 360*3/4 = 270. It is set before the gallery is added, because the gallery's height is
        // derived from it.
        itemWidth = activity.screenWidth / 3;
        Gallery gallery = new Gallery(activity);
        imageAdapter = new GalleryImageAdapter(this, activity);
        gallery.setAdapter(imageAdapter);
        addView(gallery, 0, new LayoutParams(LayoutParams.MATCH_PARENT, getItemHeight(this)));
        tabView = new GridView(activity);
        textAdapter = new GalleryTextAdapter(this, tabs);
        tabView.setAdapter(textAdapter);
        addView(tabView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        list.setAdapter(adapter);
        load(1);
    }

    @Override
    void onLoaded(LoadResult result) {
        // Image-mode loads and later pages leave the strip and the tabs untouched.
        if (mode != 0 || page != 1)
            return;
        galleryItems.clear();
        galleryItems.addAll(result.galleryItems);
        imageAdapter.notifyDataSetChanged();
        // Tabs come only from the first load that finds none; later loads keep them.
        if (tabs.isEmpty()) {
            tabs.addAll(result.tabs);
            // Keeps at least one column even when no tabs came back.
            tabView.setNumColumns(Math.max(1, tabs.size()));
            textAdapter.notifyDataSetChanged();
        }
    }

    public static ArrayList<GalleryItem> getItems(CListGalleryView view) {
        return view.galleryItems;
    }

    public static int getItemWidth(CListGalleryView view) {
        return view.itemWidth;
    }

    public static int getItemHeight(CListGalleryView view) {
        return view.itemWidth * 3 / 4;
    }

    /** 1: the list of an image, loaded from its first page, the images kept; 0: a tab's. */
    public static void setMode(CListGalleryView view, int mode) {
        view.mode = mode;
        view.page = 1;
    }

    public static ActionItem getLoadItem(CListGalleryView view) {
        return view.loadItem;
    }

    public static Context getContext(CListGalleryView view) {
        return view.activity;
    }

    public static int getSelectedIndex(CListGalleryView view) {
        return view.selectedIndex;
    }

    public static void setSelectedItem(CListGalleryView view, ActionItem item) {
        // indexOf gives -1 when the item is not among the tabs. loadItem's parameter changes here,
        // but nothing loads until reload is called.
        view.selectedIndex = view.tabs.indexOf(item);
        view.loadItem.actionParam = item.actionParam;
        view.textAdapter.notifyDataSetChanged();
    }

    public static void reload(CListGalleryView view) {
        setMode(view, 0);
        view.load(1);
    }
}
