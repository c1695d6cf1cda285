package unnamed;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class MessageSendRunnable implements Runnable {
    final MessageSender owner;

    public MessageSendRunnable(MessageSender owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopMessageHistroyListView.getActivity(owner.listView);
            // The message text is URL-encoded before it is appended, while the target's own query
            // parameters are used as given.
            String msg = WeShopMessageHistroyListView.getTarget(owner.listView).queryParams + "&Msg=" + URLEncoder.encode(WeShopMessageHistroyListView.getMessageInput(owner.listView).getMessage());
            MessageSendResult response = new MessageSendResult(HttpHelper.request(activity, AppConfig.getServerUrl(activity, "") + "/weshop/user/WsMsgAdd." + AppConfig.pageExtension + "?" + msg + AppConfig.getCommonParams(activity), 0, true, false));
            if (!response.status.success) {
                WeShopMessageHistroyListView.getHandler(owner.listView).post(new MessageSendFailureRunnable(this, response));
            } else {
                WeShopMessageHistroyListView.getHandler(owner.listView).post(new MessageSendResultRunnable(this, response));
            }
        } catch (Exception e) {
            // Exceptions are only printed, and the input keeps its text then, because only the
            // result runnable clears it.
            e.printStackTrace();
        }
    }
}
