/*
 * On tap, dispatches the action of the bound feed item's first order-status entry, index 0, from
 * the host activity; statusItems must therefore hold at least one entry.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopUserInfoView;

public final class PendingPayClickListener
implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;
    private FeedItem data;

    public PendingPayClickListener(WeShopUserInfoView view, FeedItem entry)
    {
        this.userInfoView = view;
        this.data = entry;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(WeShopUserInfoView.getHostActivity(this.userInfoView), this.data.orderSection.statusItems.get(0).action, null);
    }
}
