/*
 * Reloads the cart after other screens return. Request 60123 reloads only with result 10009.
 * Request 60234 reloads, whatever its result, only when the view's refresh-pending flag is set.
 */
package unnamed;

import cn.zhui.client2749879.R;
import android.content.Intent;

import cn.zhui.client2749879.view.WeShopCartView;

public final class CartResultHandler implements ActivityResultListener {
    private WeShopCartView cartView;

    public CartResultHandler(WeShopCartView cartView) {
        this.cartView = cartView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60123 && resultCode == 10009) {
            WeShopCartView.reloadCart(cartView);
        }

        if (requestCode == 60234) {
            if (WeShopCartView.isRefreshPending(cartView)) {
                // The flag is cleared before the reload, so a later 60234 result does nothing
                // unless the flag is set again. The select-all icon is reset to off.
                WeShopCartView.setRefreshPending(cartView, false);
                WeShopCartView.reloadCart(cartView);
                WeShopCartView.getSelectAllIcon(cartView).setImageDrawable(WeShopCartView.getActivity(cartView).getResources().getDrawable(R.drawable.shop_select_off));
            }
        }
    }
}
