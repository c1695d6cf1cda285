/*
 * Click listener bound to one product; a click dispatches that product's action through the
 * adapter's activity.
 */
package unnamed;

import android.view.View;

/** Opens a product of the shop grid, left or right. */
final class ShopProductClickListener implements View.OnClickListener {
    private ShopProductAdapter adapter;
    /**
     * Captured when the listener is made, so each cell keeps the item it was created for.
     */
    private ProductItem item;

    ShopProductClickListener(ShopProductAdapter adapter, ProductItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(this.adapter.activity, this.item.action, null);
    }
}
