/*
 * A BaseAdapter over the AlbumItem list. getView builds rows in code, reuses them through a holder
 * kept in the view tag, and gives each row an AlbumOpenClickListener that opens the album in
 * place.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.WeShopAlbumCoverView;

import java.util.List;

/** The album list: each row shows the album's first photo and its name with the count. */
public final class AlbumCoverAdapter extends BaseAdapter {
    final BaseActivity activity;
    final List<AlbumItem> albums;
    final WeShopAlbumCoverView coverView;

    public AlbumCoverAdapter(WeShopAlbumCoverView coverView, BaseActivity activity, List<AlbumItem> albums) {
        this.coverView = coverView;
        this.activity = activity;
        this.albums = albums;
    }

    public int getCount() {
        return albums.size();
    }

    public Object getItem(int pos) {
        return albums.get(pos);
    }

    public long getItemId(int pos) {
        return pos;
    }

    public View getView(int pos, View v, ViewGroup parent) {
        AlbumCoverHolder holder;
        // A new row is built only when no recycled one is given. Otherwise the holder stored by
        // setTag returns its image and text views.
        if (v == null) {
            holder = new AlbumCoverHolder(coverView);
            LinearLayout row = new LinearLayout(activity);
            // This is 60 dp in pixels. At density 2 it is 120 px, so the title padding becomes 30
            // px on the left and 40 px on top.
            int size = DisplayUtil.dipToPx(activity, 60);
            holder.coverImage = new ImageView(activity);
            holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(holder.coverImage, new LinearLayout.LayoutParams(size, size));
            holder.titleText = new TextView(activity);
            holder.titleText.setPadding(size / 4, size / 3, 0, 0);
            row.addView(holder.titleText);
            row.setTag(holder);
            v = row;
        } else {
            holder = (AlbumCoverHolder) v.getTag();
        }
        AlbumItem album = albums.get(pos);
        // One is subtracted because photoIds starts with the camera cell's 0. For example,
        // photoIds [0, 17, 42] shows "Name (2)".
        holder.titleText.setText(album.name + " (" + (album.photoIds.size() - 1) + ")");
        // Index 1 is the first real photo, so the example above loads "17". When only the camera
        // cell is present, an empty string is passed instead.
        activity.imageLoader.loadImage(activity, album.photoIds.size() > 1 ? "" + album.photoIds.get(1) : "", holder.coverImage, null, 0, 0, null, 5);
        // The listener is set on every call, because a recycled row may now stand for a different
        // position.
        v.setOnClickListener(new AlbumOpenClickListener(this, pos));
        return v;
    }
}
