package unnamed;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

/**
 * One grid row with two items side by side. A null rightItem leaves the right cell blank.
 */
public final class PairItem {
    public AddressItem leftItem;
    public AddressItem rightItem;

    public PairItem(WeShopPersonalCenterView view) {
    }
}
