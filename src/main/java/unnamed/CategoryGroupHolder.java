/*
 * Holds the title and arrow views of one group row of the category dialog.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryGroupHolder {
    TextView titleView;
    ImageView arrowView;

    CategoryGroupHolder(ShopCategoryDialog dialog) {
    }
}
