package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2749879.view.WeShopAlbumCoverView;
import cn.zhui.client2749879.view.WeShopAlbumView;

/**
 * Replaces the screen content with a single album, passing along the photos already picked on the
 * cover view so the selection carries over.
 */
final class AlbumPreviewClickListener implements View.OnClickListener {
    private AlbumPreviewHolder holder;
    private int index;

    AlbumPreviewClickListener(AlbumPreviewHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    public final void onClick(View v) {
        // Clearing first leaves the new album view as the only child of the content layout.
        holder.activity.contentLayout.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        WeShopAlbumView  view = new WeShopAlbumView(holder.activity);
        view.setLayoutParams(params);
        view.bind(holder.activity, holder.albums.get(index), WeShopAlbumCoverView.getSelectedPics(holder.coverView));
        holder.activity.contentLayout.addView(view);
    }
}
