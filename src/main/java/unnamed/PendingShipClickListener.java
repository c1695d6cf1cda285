/*
 * On tap, dispatches the action of the bound feed item's second order-status entry, index 1, from
 * the host activity; statusItems must therefore hold at least two entries.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopUserInfoView;

public final class PendingShipClickListener
implements View.OnClickListener
{
    private WeShopUserInfoView userInfoView;
    private FeedItem data;

    public PendingShipClickListener(WeShopUserInfoView view, FeedItem entry)
    {
        this.userInfoView = view;
        this.data = entry;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(WeShopUserInfoView.getHostActivity(this.userInfoView), this.data.orderSection.statusItems.get(1).action, null);
    }
}
