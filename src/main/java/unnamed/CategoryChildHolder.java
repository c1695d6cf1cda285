/*
 * Holds the title view of one child row of the category dialog.
 */
package unnamed;

import android.widget.TextView;

final class CategoryChildHolder {
    TextView titleView;

    CategoryChildHolder(ShopCategoryDialog dialog) {
    }
}
