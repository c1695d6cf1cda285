/*
 * Groups the image and title views of one module tile in two package-visible fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A module tile's views (ModuleAdapter). */
final class ViewHolder {
    ImageView image;
    TextView title;

    ViewHolder(ModuleAdapter adapter) {
    }
}
