/*
 * Feeds the album grid from the current album's photoIds, one cell per id. It reads the album
 * through WeShopAlbumView on every call, so a replaced album shows after the next refresh. Cell 0
 * is a camera button that gets a CameraLaunchListener. Every other cell shows its thumbnail and
 * gets a PhotoSelectListener, which flips the matching checkedStates entry that this adapter reads
 * to draw the check mark.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopAlbumView;

public final class AlbumGridAdapter extends BaseAdapter {
    final WeShopAlbumView album;

    public AlbumGridAdapter(WeShopAlbumView album) {
        super();
        this.album = album;
    }

    public final Object getItem(int pos) {
        return WeShopAlbumView.getAlbum(album).photoIds.get(pos);
    }

    public final int getCount() {
        return WeShopAlbumView.getAlbum(album).photoIds.size();
    }

    public final long getItemId(int pos) {
        return pos;
    }

    public final View getView(int pos, View v, ViewGroup vg) {
        ThumbHolder holder;
        int photoId = WeShopAlbumView.getAlbum(album).photoIds.get(pos);
        // A missing tag means the view was not built here, so it is inflated anew with a
        // ThumbHolder stored as its tag.
        if (v == null || v.getTag() == null) {
            holder = new ThumbHolder(this);
            v = LayoutInflater.from(WeShopAlbumView.getActivity(album)).inflate(R.layout.album_grid_item, null);
            holder.thumbImage = v.findViewById(R.id.album_thumb);
            // Cells are square and a quarter of the screen wide: at a 1080 px screen width each
            // side is 270 px.
            holder.thumbImage.getLayoutParams().width = WeShopAlbumView.getActivity(album).screenWidth / 4;
            holder.thumbImage.getLayoutParams().height = WeShopAlbumView.getActivity(album).screenWidth / 4;
            holder.checkMark = v.findViewById(R.id.album_check);
            v.setTag(holder);
        } else {
            holder = (ThumbHolder) v.getTag();
        }

        // The first cell opens the camera
        if (pos != 0) {
            holder.thumbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            WeShopAlbumView.getActivity(album).imageLoader.loadImage(WeShopAlbumView.getActivity(album), "" + photoId, holder.thumbImage, null, 0, 0, null, 5);
            // A new listener is made on each bind, so a reused view acts on its current position
            // and id, not the ones it showed before.
            holder.thumbImage.setOnClickListener(new PhotoSelectListener(this, holder, pos, photoId));

            // checkedStates is indexed by grid position, in step with photoIds. For id 0 the mark
            // keeps the visibility the reused view left it with.
            if (photoId != 0) {
                if (WeShopAlbumView.getAlbum(album).checkedStates.get(pos)) {
                    holder.checkMark.setVisibility(View.VISIBLE);
                } else {
                    holder.checkMark.setVisibility(View.GONE);
                }
            }
        } else {
            // Camera cell: a fixed icon scaled to fit, never checked.
            holder.thumbImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.checkMark.setVisibility(View.GONE);
            holder.thumbImage.setImageResource(R.drawable.album_camera);
            holder.thumbImage.setOnClickListener(new CameraLaunchListener(this));
        }
        return v;
    }
}
