/*
 * Supplies the image cells of a CListGalleryView. Each position becomes an ImageView sized to the
 * view's item width and height. The activity's image loader fills it from a URL built for that
 * size, and a click listener loads the item's value.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {
    final CListGalleryView galleryView;
    /**
     * Raw list whose entries are cast to GalleryItem in getView.
     */
    ArrayList items;

    private BaseActivity activity;

    public GalleryImageAdapter(CListGalleryView view, BaseActivity activity) {
        this.galleryView = view;
        this.items = CListGalleryView.getItems(view);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup group) {
        ImageView destView = null;
        if (view == null) {
            // When the item at this position is null and no view is recycled, no view is returned
            // and no ImageView is made.
            if ((GalleryItem) items.get(position) == null) {
                return destView;
            }
            destView = new ImageView(this.activity);
            // Gallery.LayoutParams is used because the parent is a Gallery; the size matches the
            // one passed to buildImageUrl below.
            destView.setLayoutParams(new Gallery.LayoutParams(
                CListGalleryView.getItemWidth(this.galleryView),
                CListGalleryView.getItemHeight(this.galleryView)));
            destView
                .setAdjustViewBounds(false);
            // CENTER draws the image at its own size without scaling it.
            destView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            // A recycled view is cast to ImageView, so only views made by this method may come
            // back here.
            destView = (ImageView) view;
        }

        GalleryItem item = (GalleryItem) items.get(position);
        // The load runs on every call, including for recycled views, so a reused cell is given the
        // current item's image.
        this.activity.imageLoader.loadImage(
            this.activity,
            ApiClient.buildImageUrl(
                this.activity,
                item.imageUrl,
                CListGalleryView.getItemWidth(this.galleryView),
                CListGalleryView.getItemHeight(this.galleryView)),
            destView, this.activity.imageOptions,
            CListGalleryView.getItemWidth(this.galleryView),
            CListGalleryView.getItemHeight(this.galleryView), null, 0);
        destView.setClickable(true);

        // A new listener on each bind ties the click to this position's item.
        destView.setOnClickListener(new GalleryImageClickListener(this, item));
        return destView;
    }
}
