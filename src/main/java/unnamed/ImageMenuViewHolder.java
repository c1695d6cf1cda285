/*
 * Caches a menu row's icon and label; the adapter argument is unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageMenuViewHolder {
    ImageView icon;
    TextView label;

    ImageMenuViewHolder(ImageMenuAdapter adapter) {
    }
}
