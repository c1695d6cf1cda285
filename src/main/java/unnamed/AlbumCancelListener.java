/*
 * Closes the album screen without a selection. A click sets result code 50000 with an empty
 * Intent, then finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.view.WeShopAlbumView;

public final class AlbumCancelListener implements View.OnClickListener {
    private WeShopAlbumView album;

    public AlbumCancelListener(WeShopAlbumView album) {
        this.album = album;
    }

    /**
     * setResult comes before finish so that the code reaches the calling activity.
     */
    public final void onClick(View v) {
        Intent returnIntent = new Intent();
        WeShopAlbumView.getActivity(album).setResult(50000, returnIntent);
        WeShopAlbumView.getActivity(album).finish();
    }
}
