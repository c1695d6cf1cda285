/*
 * Feeds the strip of selected photos from the album view's selected list, leaving out its last
 * entry. Each cell shows its photo by id, and tapping it removes that entry through
 * SelectedThumbRemoveListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopAlbumView;

public final class SelectedThumbAdapter extends BaseAdapter {
    final WeShopAlbumView album;

    public SelectedThumbAdapter(WeShopAlbumView album) {
        super();
        this.album = album;
    }

    public final Object getItem(int pos) {
        return WeShopAlbumView.getSelectedPics(album).get(pos);
    }

    // The selected list holds one extra trailing entry that is not shown
    public final int getCount() {
        return WeShopAlbumView.getSelectedPics(album).size() - 1;
    }

    public final long getItemId(int pos) {
        return pos;
    }

    public final View getView(int pos, View v, ViewGroup vg) {
        ImageView imgView;
        SelectedPhoto selectedPhoto = WeShopAlbumView.getSelectedPics(album).get(pos);
        // A null entry binds nothing and returns the view as passed.
        if (selectedPhoto != null) {
            if (v == null || v.getTag() == null) {
                v = LayoutInflater.from(WeShopAlbumView.getActivity(album)).inflate(R.layout.album_selected_item, null);
                imgView = v.findViewById(R.id.feed_avatar);
                // The tag holds the ImageView itself, so reused views skip findViewById.
                v.setTag(imgView);
            } else {
                imgView = (ImageView) v.getTag();
            }

            // Only type 1 entries load an image; other types keep whatever the reused view showed.
            if (selectedPhoto.type == 1) {
                WeShopAlbumView.getActivity(album).imageLoader.loadImage(WeShopAlbumView.getActivity(album), "" + selectedPhoto.id, imgView, null, 0, 0, null, 5);
            }
            // The listener is bound to this position. The strip is refreshed after each removal,
            // so listeners get the shifted positions.
            v.setOnClickListener(new SelectedThumbRemoveListener(this, pos));
        }
        return v;
    }
}
