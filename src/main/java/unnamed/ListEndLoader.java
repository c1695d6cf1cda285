/*
 * Scroll listener that fetches the next page when the user reaches the bottom of a list that
 * overflows the screen.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.CListView;

public final class ListEndLoader implements ScrollListener {
	private CListView listView;
	
	public ListEndLoader(CListView listView) {
		this.listView = listView;
	}
	@Override
	public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		/**
		 * 滚动到列表尾部
		 */
		if(visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount) {
			// At the bottom, for example first 40 plus 10 visible equals 50 total. The first
			// visible index is remembered so repeated callbacks at the same spot start only one
			// load.
			if(firstVisibleItem != CListView.getLastPosition(listView)) {
				CListView.setLastPosition(listView, firstVisibleItem);
				// Loads only while pages remain and no fetch is running. Clearing refreshing makes
				// ListRefreshTask keep the existing rows, so the new page is appended.
				if (CListView.getPage(listView) < CListView.getPageCount(listView) && !CListView.isLoading(listView)) {
					CListView.setRefreshing(listView, false);
					CListView.nextPage(listView);
					CListView.getLoadingFooter(listView).setVisibility(View.VISIBLE);
					new Thread(CListView.getFetchTask(listView)).start();
				}
			}
		}
	}

}
