/*
 * On tap, dispatches a fresh ActionItem whose only field set here is the action type given at
 * construction. That type is stored on the user info view before dispatch, so
 * UserInfoActivityResultHandler can later choose between refreshing and refetching.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopUserInfoView;

public final class UserInfoItemClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;
    private int actionType;

    public UserInfoItemClickListener(WeShopUserInfoView view, int actionType) {
        this.userInfoView = view;
        this.actionType    = actionType;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = this.actionType;
        WeShopUserInfoView.setLastActionType(this.userInfoView, this.actionType);
        ActionDispatcher.dispatch(WeShopUserInfoView.getHostActivity(this.userInfoView), actionItem, null);
    }
}
