/*
 * Caches the ten views of one product-pair row. Each side has a container, an image box, an image,
 * a name and a price text, so ShopProductAdapter can rebind a recycled row without looking the
 * views up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2749879.view.WeShopShopHomeView;

public final class ShopProductViewHolder {
    LinearLayout leftContainer;
    LinearLayout rightContainer;
    RelativeLayout leftImageBox;
    RelativeLayout rightImageBox;
    ImageView leftImage;
    ImageView rightImage;
    TextView leftName;
    TextView rightName;
    TextView leftPrice;
    TextView rightPrice;

    ShopProductViewHolder(WeShopShopHomeView homeView) {
    }
}
