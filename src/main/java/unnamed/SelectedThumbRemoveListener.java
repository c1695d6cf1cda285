/*
 * Removes one entry from the selected strip by its bound position. For grid photos it also
 * unchecks them in the album grid. The count text and the selected count are then set from the
 * adapter's count, which is the list size minus one.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopAlbumView;

final class SelectedThumbRemoveListener implements View.OnClickListener {
    private SelectedThumbAdapter adapter;
    private int position;

    SelectedThumbRemoveListener(SelectedThumbAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        if (WeShopAlbumView.getSelectedPics(adapter.album).get(position).type == 1) {
            // Every grid position with a matching id is unchecked, not just the first; the grid is
            // then redrawn.
            for (int i = 0; i < WeShopAlbumView.getAlbum(adapter.album).photoIds.size(); i++) {
                if (("" + WeShopAlbumView.getAlbum(adapter.album).photoIds.get(i)).equals(WeShopAlbumView.getSelectedPics(adapter.album).get(position).id)) {
                    WeShopAlbumView.getAlbum(adapter.album).checkedStates.set(i, false);
                }
            }
            WeShopAlbumView.getGridAdapter(adapter.album).notifyDataSetChanged();
        }
        // Removed only after its id has been read for the grid; removing first would make the
        // reads above see the next entry.
        WeShopAlbumView.getSelectedPics(adapter.album).remove(position);
        WeShopAlbumView.setSelectedCount(adapter.album, adapter.getCount());
        WeShopAlbumView.getCountText(adapter.album).setText(adapter.getCount() + "/9");
        // The strip is redrawn so the remaining cells get listeners with their new positions.
        WeShopAlbumView.getSelectedAdapter(adapter.album).notifyDataSetChanged();
    }
}
