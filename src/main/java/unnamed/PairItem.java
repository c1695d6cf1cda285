/*
 * Holds the two products shown side by side in one grid row; rightItem may be null.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

public final class PairItem {
    public ProductItem leftItem;
    public ProductItem rightItem;

    public PairItem(WeShopPersonalCenterView view) {
    }
}
