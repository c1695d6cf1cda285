/*
 * Handles a tap on a sub-category. It closes the category dialog, clears the keyword box and the
 * stored keyword, stores the sub-item's id as the current category, and reloads the shop home
 * products.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopShopHomeView;

final class ShopCategoryClickListener
implements View.OnClickListener
{
    private ShopCategoryAdapter adapter;
    private ShopSubItem item;

    ShopCategoryClickListener(ShopCategoryAdapter adapter, ShopSubItem item) {
        this.adapter = adapter;
        this.item    = item;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.dialog.dismiss();
        WeShopShopHomeView.getKeywordView(this.adapter.dialog.homeView).setText("");
        WeShopShopHomeView.setCategoryId(this.adapter.dialog.homeView, this.item.id);
        WeShopShopHomeView.setKeyword(this.adapter.dialog.homeView, "");
        // Reloads using the id that was just stored, with empty strings for the other two
        // arguments.
        this.adapter.dialog.homeView.loadProducts(WeShopShopHomeView.getCategoryId(this.adapter.dialog.homeView), "", "");
    }
}
