/*
 * Holds a gallery tab's text and icon views; the constructor does nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery tab. */
final class GalleryTextViewHolder {
    TextView text;
    ImageView icon;

    GalleryTextViewHolder(GalleryTextAdapter adapter) {
    }
}
