/*
 * A package-private holder whose two view fields the option adapter fills and reads.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one option row. */
final class OptionViewHolder {
    TextView text;
    ImageView icon;

    OptionViewHolder(OptionListAdapter adapter) {
    }
}
