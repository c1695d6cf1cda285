/*
 * Closes the album screen and hands back the chosen photos, as the "SelectedPics" parcelable list
 * extra, under result code 50000.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.view.WeShopAlbumView;

public final class AlbumConfirmListener implements View.OnClickListener {
    private WeShopAlbumView album;

    public AlbumConfirmListener(WeShopAlbumView album) {
        this.album = album;
    }

    public final void onClick(View v) {
        Intent returnIntent = new Intent();
        // The cancel listener uses the same code 50000, so the two results differ only by this
        // extra. The list is passed as the album view holds it.
        returnIntent.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelectedPics(album));
        WeShopAlbumView.getActivity(album).setResult(50000, returnIntent);
        WeShopAlbumView.getActivity(album).finish();
    }
}
