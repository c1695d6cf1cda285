/*
 * AlbumCoverAdapter creates one of these per row with its position, and a click builds the album
 * screen in place instead of starting a new activity.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2749879.view.WeShopAlbumCoverView;
import cn.zhui.client2749879.view.WeShopAlbumView;

/**
 * Replaces the screen content with a single album, passing along the photos already picked on the
 * cover view so the selection carries over.
 */
final class AlbumOpenClickListener implements View.OnClickListener {
    private AlbumCoverAdapter adapter;
    private int index;

    AlbumOpenClickListener(AlbumCoverAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    public final void onClick(View v) {
        // Clearing first leaves the new album view as the only child of the content layout.
        adapter.activity.contentLayout.removeAllViews();
        // The album view fills the content layout in both directions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        WeShopAlbumView  view = new WeShopAlbumView(adapter.activity);
        view.setLayoutParams(params);
        // index is the row position captured when the adapter bound the row. getSelectedPics reads
        // the cover view's picks at the moment of the click.
        view.bind(adapter.activity, adapter.albums.get(index), WeShopAlbumCoverView.getSelectedPics(adapter.coverView));
        adapter.activity.contentLayout.addView(view);
    }
}
