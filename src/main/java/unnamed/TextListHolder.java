/*
 * Holds a text-list row's title, subtitle and image views; all start null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A text-list row's views (TextListAdapter). */
final class TextListHolder {
    TextView title;
    TextView subtitle;
    ImageView image;

    TextListHolder(TextListAdapter adapter) {
    }
}
