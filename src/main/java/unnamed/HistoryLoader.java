package unnamed;

import cn.zhui.client2749879.view.WeShopMessageHistroyListView;

public class HistoryLoader {
	public final WeShopMessageHistroyListView listView;

	public HistoryLoader(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}
	
	/**
	 * Every call starts a new thread, so loading runs off the calling thread.
	 */
	public void refresh()
	{
		Thread loadMsg = new Thread(new MessageSendRunnable(this));
		loadMsg.start();
	}
	
}
