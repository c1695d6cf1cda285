/*
 * Each tap starts a new thread running LikeRequestRunnable, keeping the network call off the UI
 * thread; the view is shared with that runnable.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopDetailPageView;

/** The like icon of a product's page: likes the product, or unlikes it when liked. */
public final class LikeClickListener implements View.OnClickListener {
    final WeShopDetailPageView view;

    public LikeClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        new Thread(new LikeRequestRunnable(this)).start();
    }
}
