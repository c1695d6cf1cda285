/*
 * Holds the cover image and title views of one cover row. The constructor ignores its argument and
 * leaves both fields null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2749879.view.WeShopAlbumCoverView;

public final class AlbumCoverHolder {
    ImageView coverImage;
    TextView titleText;

    AlbumCoverHolder(WeShopAlbumCoverView view) { }
}
