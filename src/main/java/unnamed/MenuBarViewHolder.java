/*
 * Holds a menu row's icon and title views for the adapter to fill.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuBarViewHolder {
    ImageView icon;
    TextView title;

    MenuBarViewHolder(MenuBarAdapter adapter) {
    }
}
