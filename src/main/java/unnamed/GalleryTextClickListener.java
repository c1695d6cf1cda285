/*
 * Tab click handler: it records the clicked item as the gallery view's selected item, then reloads
 * the gallery view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.CListGalleryView;

final class GalleryTextClickListener implements View.OnClickListener {

    private GalleryTextAdapter adapter;
    private ActionItem item;

    GalleryTextClickListener(GalleryTextAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        CListGalleryView.setSelectedItem(this.adapter.galleryView, this.item);
        CListGalleryView.reload(this.adapter.galleryView);
    }
}
