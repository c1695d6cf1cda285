/*
 * Keeps the history view for the send job. Each send wraps this sender in a MessageSendRunnable,
 * and later steps reach the view through the public field.
 */
package unnamed;

import cn.zhui.client2749879.view.WeShopMessageHistroyListView;

public class MessageSender {
	public final WeShopMessageHistroyListView historyView;

	public MessageSender(WeShopMessageHistroyListView historyView) {
		this.historyView = historyView;
	}
	
	/**
	 * Every call starts a new thread, so sending runs off the calling thread.
	 */
	public void send()
	{
		Thread sendThread = new Thread(new MessageSendRunnable(this));
		sendThread.start();
	}
	
}
