/*
 * Handles a click on a gallery image. It switches the gallery view to mode 1, copies the item's
 * value into the load item's actionParam, and starts the view's load runnable on a new thread
 * behind a fresh loading dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.CListGalleryView;

final class GalleryImageClickListener implements View.OnClickListener {

    private GalleryImageAdapter adapter;
    private GalleryItem item;

    GalleryImageClickListener(GalleryImageAdapter adapter, GalleryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        CListGalleryView.setMode(this.adapter.galleryView, 1);
        CListGalleryView.getLoadItem(this.adapter.galleryView)
            .actionParam = this.item.value;
        // The loading flag and the dialog are set up before the thread starts, so they are in
        // place when the load begins.
        CListGalleryView.setLoading(this.adapter.galleryView, true);
        CListGalleryView.setLoadingDialog(this.adapter.galleryView,
            LoadingDialog.create(v.getContext()));
        CListGalleryView.getLoadingDialog(this.adapter.galleryView).show();
        new Thread(CListGalleryView
            .getLoadRunnable(this.adapter.galleryView)).start();
    }
}
