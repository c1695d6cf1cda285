/*
 * On tap, dispatches the action of the first item in the bound feed item's service section from
 * the host activity; that items list must not be empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopUserInfoView;

public final class ServiceEntryClickListener
implements View.OnClickListener
{
    private WeShopUserInfoView userInfoView;
    private FeedItem data;

    public ServiceEntryClickListener(WeShopUserInfoView view, FeedItem entry)
    {
        this.userInfoView = view;
        this.data = entry;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(WeShopUserInfoView.getHostActivity(this.userInfoView), this.data.serviceSection.items.get(0).action, null);
    }
}
