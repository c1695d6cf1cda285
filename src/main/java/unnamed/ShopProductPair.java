/*
 * Holds one grid row made of a left and a right product, either of which may be null.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopShopHomeView;

public final class ShopProductPair {
    public ProductItem leftProduct;
    public ProductItem rightProduct;

    public ShopProductPair(WeShopShopHomeView homeView) {
    }
}
