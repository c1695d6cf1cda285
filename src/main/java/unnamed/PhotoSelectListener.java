/*
 * Toggles one grid photo in and out of the selection. The visible check mark decides which way it
 * goes. The position's checkedStates entry and the selected list are updated to match. The count
 * text and the selected count are then recomputed as the list size minus its one extra entry.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopAlbumView;

final class PhotoSelectListener implements View.OnClickListener {
    private AlbumGridAdapter adapter;
    private ThumbHolder thumb;
    private int position;
    private int photoId;

    PhotoSelectListener(AlbumGridAdapter adapter, ThumbHolder thumb, int position, int photoId) {
        this.adapter = adapter;
        this.thumb = thumb;
        this.position = position;
        this.photoId = photoId;
    }

    public final void onClick(View v) {
        // A GONE or INVISIBLE mark counts as unchecked.
        if (thumb.checkMark.getVisibility() != View.GONE && thumb.checkMark.getVisibility() != View.INVISIBLE) {
            thumb.checkMark.setVisibility(View.GONE);
            WeShopAlbumView.getAlbum(adapter.album).checkedStates.set(position, false);

            // The loop stops before the last index, so the extra entry is never compared; only the
            // first match is removed.
            for (int i = 0; i < WeShopAlbumView.getSelectedPics(adapter.album).size() - 1; i++) {
                if (WeShopAlbumView.getSelectedPics(adapter.album).get(i).id.equals("" + photoId)) {
                    WeShopAlbumView.getSelectedPics(adapter.album).remove(i);
                    break;
                }
            }
            WeShopAlbumView.getSelectedAdapter(adapter.album).notifyDataSetChanged();
        } else {
            // A size of 10 means 9 photos plus the extra entry, the "9/9" limit.
            if (WeShopAlbumView.getSelectedPics(adapter.album).size() >= 10) {
                WeShopAlbumView.getLimitHintView(adapter.album).startAnimation(WeShopAlbumView.getLimitAnimation(adapter.album));
            } else {
                thumb.checkMark.setVisibility(View.VISIBLE);
                thumb.checkMark.startAnimation(WeShopAlbumView.getCheckAnimation(adapter.album));
                WeShopAlbumView.getAlbum(adapter.album).checkedStates.set(position, true);
                SelectedPhoto selectedPhoto = new SelectedPhoto();
                selectedPhoto.id = "" + photoId;
                selectedPhoto.type = 1;
                selectedPhoto.state = 0;
                // New picks go to the front so the extra entry stays last.
                WeShopAlbumView.getSelectedPics(adapter.album).add(0, selectedPhoto);
                WeShopAlbumView.getSelectedAdapter(adapter.album).notifyDataSetChanged();
            }
        }
        // Example: 3 photos chosen gives a size of 4 and the text "3/9".
        WeShopAlbumView.getCountText(adapter.album).setText(WeShopAlbumView.getSelectedPics(adapter.album).size() - 1 + "/9");
        WeShopAlbumView.setSelectedCount(adapter.album, WeShopAlbumView.getSelectedPics(adapter.album).size() - 1);
    }
}
