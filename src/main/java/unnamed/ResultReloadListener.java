/*
 * Activity result listener that reloads the list after one specific returned request. It empties
 * the card adapter at once, then fetches fresh data on a background thread through ListDataLoader.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2749879.view.CListView;

public final class ResultReloadListener implements ActivityResultListener {
	/**
	 * Read by ListDataLoader and ListDataApplier through this listener to reach the list being
	 * reloaded.
	 */
	final CListView listView;
	
	private ActionItem item;

	public ResultReloadListener(CListView listView, ActionItem item) {
		this.listView = listView;
		this.item = item;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && item.actionType == 261) {
			CListView.getCardAdapter(listView).items.clear();
			CListView.getCardAdapter(listView).notifyDataSetChanged();
			new Thread(new ListDataLoader(this)).start();
		}
	}

}
