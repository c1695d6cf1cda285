/*
 * On tap, dispatches the action of the bound feed item's third order-status entry, index 2, from
 * the host activity; statusItems must therefore hold at least three entries.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopUserInfoView;

public final class PendingReceiveClickListener
implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;
    private FeedItem data;

    public PendingReceiveClickListener(WeShopUserInfoView view, FeedItem entry)
    {
        this.userInfoView = view;
        this.data = entry;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(WeShopUserInfoView.getHostActivity(this.userInfoView), this.data.orderSection.statusItems.get(2).action, null);
    }
}
