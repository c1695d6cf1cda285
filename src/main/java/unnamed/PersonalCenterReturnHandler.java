/*
 * Reloads the personal center's shop info once when a screen opened for a result returns, but only
 * if the view asked for a reload on return.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

public final class PersonalCenterReturnHandler implements ActivityResultListener {
    final WeShopPersonalCenterView centerView;

    public PersonalCenterReturnHandler(WeShopPersonalCenterView view) {
        centerView = view;
    }

    @Override
    final public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 60234 is the request code ActionDispatcher opens screens with for a result. The flag is
        // cleared first, so one return triggers one reload.
        if (requestCode == 60234 && WeShopPersonalCenterView.isReloadOnReturn(centerView)) {
            WeShopPersonalCenterView.setReloadOnReturn(centerView, false);
            // The fetch runs on a new background thread and keeps that work off the UI thread; the
            // task receives this handler.
            new Thread(new ShopInfoFetchTask(this)).start();
        }

    }
}
