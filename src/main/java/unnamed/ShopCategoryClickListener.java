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
        // Clears both the keyword field and the stored keyword before loading, so results are
        // filtered by category alone.
        this.adapter.owner.dismiss();
        WeShopShopHomeView.getKeywordView(this.adapter.owner.homeView).setText("");
        WeShopShopHomeView.setCategoryId(this.adapter.owner.homeView, this.item.id);
        WeShopShopHomeView.setKeyword(this.adapter.owner.homeView, "");
        // Reads back the id just set, so this loads item.id with an empty keyword.
        this.adapter.owner.homeView.loadProducts(WeShopShopHomeView.getCategoryId(this.adapter.owner.homeView), "", "");
    }
}
