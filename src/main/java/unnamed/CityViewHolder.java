/*
 * Holds the name view of one row of the city list.
 */
package unnamed;

import android.widget.TextView;

final class CityViewHolder {
    TextView nameText;

    CityViewHolder(CityListAdapter adapter, byte unused) {
    }
}
