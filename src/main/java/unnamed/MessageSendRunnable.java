/*
 * Sends the typed chat message on a background thread. It appends the encoded text as Msg to the
 * target's query parameters and requests the message-add page with the common parameters. By the
 * reply's status, it posts a failure runnable or a result runnable to the history view's handler.
 */
package unnamed;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class MessageSendRunnable implements Runnable {
    final MessageSender sender;

    public MessageSendRunnable(MessageSender sender) {
        this.sender = sender;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopMessageHistroyListView.getActivity(sender.historyView);
            // queryParams goes into the URL as it is. Only the message text is passed through
            // URLEncoder.
            String query = WeShopMessageHistroyListView.getTarget(sender.historyView).queryParams + "&Msg=" + URLEncoder.encode(WeShopMessageHistroyListView.getMessageInput(sender.historyView).getMessage());
            MessageSendResult response = new MessageSendResult(HttpHelper.request(activity, AppConfig.getServerUrl(activity, "") + "/weshop/user/WsMsgAdd." + AppConfig.pageExtension + "?" + query + AppConfig.getCommonParams(activity), 0, true, false));
            if (!response.status.success) {
                WeShopMessageHistroyListView.getHandler(sender.historyView).post(new MessageSendFailureRunnable(this, response));
            } else {
                WeShopMessageHistroyListView.getHandler(sender.historyView).post(new MessageSendResultRunnable(this, response));
            }
        } catch (Exception e) {
            // An exception is only printed and nothing is posted, so the view gets no update.
            e.printStackTrace();
        }
    }
}
