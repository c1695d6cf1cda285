/*
 * Opens the first link URL stored in MyApplication. It dispatches a new ActionItem with action
 * type 20, sub type 10 and that URL. When no URL is set, it shows the link-not-set toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2749879.MyApplication;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopLoginView;

public final class OpenQueryFirstClickListener implements View.OnClickListener {
    private WeShopLoginView loginView;

    public OpenQueryFirstClickListener(WeShopLoginView weShopLoginView) {
        this.loginView = weShopLoginView;
    }

    @Override
    public final void onClick(View v) {
        // Both null and an empty string count as not set, and the method returns without
        // dispatching.
        if (MyApplication.firstLinkUrl == null || MyApplication.firstLinkUrl.equals("")) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), WeShopLoginView.getActivity(this.loginView).getResources().getString(R.string.LinkNotSet), Toast.LENGTH_SHORT).show();
            return;
        }
        // A new item is built on each click, so no state is shared between clicks. Its third
        // dispatch argument is null.
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 20;
        actionItem.subType = 10;
        actionItem.url = MyApplication.firstLinkUrl;
        ActionDispatcher.dispatch(WeShopLoginView.getActivity(this.loginView), actionItem, null);
    }
}
