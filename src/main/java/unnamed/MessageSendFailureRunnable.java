/*
 * Holds the send job and its refused result. run reaches the history view through the job's sender
 * and calls the view's static helpers with that view, its activity and the status message.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopMessageHistroyListView;

/**
 * Shows the send response's status message through the history view's showMessage and leaves the
 * input unchanged.
 */
final class MessageSendFailureRunnable implements Runnable {
    private MessageSendRunnable runner;
    private MessageSendResult result;

    MessageSendFailureRunnable(MessageSendRunnable messageSendRunnable, MessageSendResult messageSendResult) {
        this.runner = messageSendRunnable;
        this.result = messageSendResult;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.showMessage(this.runner.sender.historyView, WeShopMessageHistroyListView.getActivity(this.runner.sender.historyView), this.result.status.message);
    }
}
