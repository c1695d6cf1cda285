/*
 * Adds a message the server accepted to the chat history, on the handler thread. It compares the
 * message time with the history's last time to decide whether the time is shown, then stores the
 * new time as the last time. It appends the message, then either creates and attaches the adapter
 * on first use or refreshes the list and scrolls to the end. Finally it clears the input box.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopMessageHistroyListView;

import java.text.ParseException;
import java.util.Date;

final class MessageSendResultRunnable implements Runnable {
    private MessageSendRunnable runner;
    private MessageSendResult result;

    MessageSendResultRunnable(MessageSendRunnable messageSendRunnable, MessageSendResult messageSendResult) {
        this.runner = messageSendRunnable;
        this.result = messageSendResult;
    }

    @Override
    public final void run() {
        // With no last time, previousTime stays 0, so the gap is very large and the first message
        // keeps its time.
        long previousTime = 0;
        try {
            if (!(WeShopMessageHistroyListView.getLastTime(this.runner.sender.historyView) == null || WeShopMessageHistroyListView.getLastTime(this.runner.sender.historyView).equals(""))) {
                previousTime = WeShopMessageHistroyListView.getDateFormat(this.runner.sender.historyView).parse(WeShopMessageHistroyListView.getLastTime(this.runner.sender.historyView)).getTime();
            }
            Date timeDate = WeShopMessageHistroyListView.getDateFormat(this.runner.sender.historyView).parse(this.result.message.time);
            // Example: with a last time of 10:00:00, a message at 10:15:30 gives 930/60 = 15
            // minutes, so its time is blanked. A message at 10:25:00 gives 25 minutes and keeps
            // its time.
            long minutesSincePrevious = ((timeDate.getTime() - previousTime) / 1000) / 60;
            // This is stored before the blanking below, so the next message is compared with this
            // message's real time.
            WeShopMessageHistroyListView.setLastTime(this.runner.sender.historyView, this.result.message.time);
            // Hide the time when less than 20 minutes passed since the previous message
            if (minutesSincePrevious < 20) {
                this.result.message.time = "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        WeShopMessageHistroyListView.getMessages(this.runner.sender.historyView).add(this.result.message);
        // On the first message the adapter is created and attached with setAdapter, and that path
        // makes no setSelection call.
        if (this.runner.sender.historyView.adapter == null) {
            this.runner.sender.historyView.adapter = new MessageHistoryAdapter(this.runner.sender.historyView, WeShopMessageHistroyListView.getActivity(this.runner.sender.historyView), WeShopMessageHistroyListView.getMessages(this.runner.sender.historyView));
            WeShopMessageHistroyListView.getListView(this.runner.sender.historyView).setAdapter(this.runner.sender.historyView.adapter);
        } else {
            this.runner.sender.historyView.adapter.notifyDataSetChanged();
            // Selecting position size - 1 scrolls to the message just appended.
            WeShopMessageHistroyListView.getListView(this.runner.sender.historyView).setSelection(WeShopMessageHistroyListView.getMessages(this.runner.sender.historyView).size() - 1);
        }
        // The input is cleared after the message is appended, once the server has accepted it.
        WeShopMessageHistroyListView.getMessageInput(this.runner.sender.historyView).setMessage("");
    }
}
