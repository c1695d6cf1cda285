package unnamed;

import cn.zhui.client2749879.view.CListView;

/**
 * Runs on the view's handler thread with the reloaded result.
 */
final class ListDataApplier implements Runnable {
    private LoadResult result;
	private ListDataLoader parent;

	ListDataApplier(ListDataLoader parent, LoadResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public void run() {
		// Old rows are dropped before the new result is applied, so it is not appended to them.
		CListView.getCardItems(parent.listener.listView).clear();
		CListView.getNoticeItems(parent.listener.listView).clear();
		CListView.setResult(parent.listener.listView, result);
		CListView.refreshList(parent.listener.listView);
	}
}
