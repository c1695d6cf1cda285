/*
 * Swaps the activity's content area for a cover view bound to the currently selected pictures,
 * then sets the header to the album list title.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopAlbumCoverView;
import cn.zhui.client2749879.view.WeShopAlbumView;

public final class AlbumShowCoverListener implements View.OnClickListener {
    private WeShopAlbumView album;

    public AlbumShowCoverListener(WeShopAlbumView album) {
        this.album = album;
    }

    public final void onClick(View v) {
        // Cleared first so the cover view becomes the only child; otherwise it would be added
        // after the current content.
        WeShopAlbumView.getActivity(album).contentLayout.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        WeShopAlbumCoverView view = new WeShopAlbumCoverView(WeShopAlbumView.getActivity(album));
        view.setLayoutParams(params);
        // bind receives the album view's selected list itself; no copy is made here.
        view.bind(WeShopAlbumView.getActivity(album), WeShopAlbumView.getSelectedPics(album));
        WeShopAlbumView.getActivity(album).contentLayout.addView(view);
        WeShopAlbumView.getActivity(album).setHeaderTitle(WeShopAlbumView.getActivity(album).getString(R.string.AlbumListTitle), null);
    }
}
