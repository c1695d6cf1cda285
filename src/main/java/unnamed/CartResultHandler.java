package unnamed;

import cn.zhui.client2749879.R;
import android.content.Intent;

import cn.zhui.client2749879.view.WeShopCartView;

public final class CartResultHandler implements ActivityResultListener {
    private WeShopCartView fcartView;

    public CartResultHandler(WeShopCartView fcartView) {
        this.fcartView = fcartView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 60123 reloads only when the result is 10009. 60234 reloads for any result code, but only
        // while a refresh is pending. The flag is cleared before reloading.
        if (requestCode == 60123 && resultCode == 10009) {
            WeShopCartView.reloadCart(fcartView);
        }

        if (requestCode == 60234) {
            if (WeShopCartView.isRefreshPending(fcartView)) {
                WeShopCartView.setRefreshPending(fcartView, false);
                WeShopCartView.reloadCart(fcartView);
                WeShopCartView.getSelectAllIcon(fcartView).setImageDrawable(WeShopCartView.getActivity(fcartView).getResources().getDrawable(R.drawable.shop_select_off));
            }
        }
    }
}
