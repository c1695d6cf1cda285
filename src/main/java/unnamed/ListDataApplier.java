/*
 * UI-side step of a list reload: it drops the card and notice rows already held, installs the
 * freshly loaded result on the list view and asks the list to refresh from it.
 */
package unnamed;

import cn.zhui.client2749879.view.CListView;

final class ListDataApplier implements Runnable {
    private LoadResult result;
	private ListDataLoader loader;

	ListDataApplier(ListDataLoader loader, LoadResult result) {
		this.loader = loader;
		this.result = result;
	}

	@Override
	public void run() {
		CListView.getCardItems(loader.listener.listView).clear();
		CListView.getNoticeItems(loader.listener.listView).clear();
		CListView.setResult(loader.listener.listView, result);
		CListView.refreshList(loader.listener.listView);
	}
}
