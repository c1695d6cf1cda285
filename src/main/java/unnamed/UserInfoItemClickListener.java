package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopUserInfoView;

/**
 * position is used as an action type to dispatch, not as a list index.
 */
public final class UserInfoItemClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;
    private int position;

    public UserInfoItemClickListener(WeShopUserInfoView view, int i) {
        this.userInfoView = view;
        this.position    = i;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = this.position;
        // Recorded before dispatch so UserInfoActivityResultHandler can tell which action was
        // started when the result comes back.
        WeShopUserInfoView.setLastActionType(this.userInfoView, this.position);
        ActionDispatcher.dispatch(WeShopUserInfoView.getHostActivity(this.userInfoView), actionItem, null);
    }
}
