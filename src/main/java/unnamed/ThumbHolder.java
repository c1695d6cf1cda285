/*
 * Holds a grid cell's thumbnail and check-mark views; both start null.
 */
package unnamed;

import android.widget.ImageView;

/** The views of one grid cell. */
final class ThumbHolder {
    ImageView thumbImage;
    ImageView checkMark;

    ThumbHolder(AlbumGridAdapter adapter) {
    }
}
