/*
 * Handles a tap on the after-sale entry. It sets a fixed action type on the feed item's all-orders
 * action and dispatches that action from the host activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopUserInfoView;

public final class AfterSaleClickListener implements View.OnClickListener {
	private WeShopUserInfoView userInfoView;
    private FeedItem data;

    public AfterSaleClickListener(WeShopUserInfoView view, FeedItem entry) {
        this.userInfoView = view;
        this.data = entry;
    }

    @Override
    public final void onClick(View view) {
        // The shared action object is changed in place, so anything that later reads the same
        // allOrdersAction also sees type 200010.
        this.data.orderSection.allOrdersAction.actionType = 200010;
        ActionDispatcher.dispatch(WeShopUserInfoView.getHostActivity(this.userInfoView), this.data.orderSection.allOrdersAction, null);
    }
}
