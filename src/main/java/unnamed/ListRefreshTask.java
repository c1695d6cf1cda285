/*
 * Rebuilds the list from the list view's current result. In a manual refresh it clears the card
 * and notice rows first; otherwise it keeps them so that a page is appended. It then shows either
 * the header or the empty state and appends entries as cards or gallery items as notices. For
 * later pages it reuses the current adapter, and for page one it installs a new adapter. It ends
 * by clearing the loading flag and reporting the result to the activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.CListView;


public final class ListRefreshTask implements Runnable {
	private CListView listView;
	
	public ListRefreshTask(CListView listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		/**
         * 手工刷新，先清空列表
         */
		CListView.getLoadingFooter(listView).setVisibility(View.GONE);
		if (CListView.isRefreshing(listView)) {
			CListView.getCardItems(listView).clear();
			CListView.getNoticeItems(listView).clear();
		}
		else {
			// Without a refresh, if there is a single page and the last kept card is a TitleRow,
			// the current adapter is taken back from the list, pointed at the kept rows and
			// redrawn.
			if (CListView.getCardItems(listView).size() > 0) {
				if (CListView.getCardItems(listView).get(CListView.getCardItems(listView).size() - 1) instanceof TitleRow) {
					if(CListView.getPageCount(listView) == 1) {
						CListView.setCardAdapter(listView, (CardAdapter) CListView.getListView(listView).getAdapter());
						CListView.getCardAdapter(listView).items = CListView.getCardItems(listView);
						CListView.getCardAdapter(listView).notifyDataSetChanged();
					}					
				}
			}
			// The same check for kept notice rows ending in a NoticeRow, using the notice adapter.
			if (CListView.getNoticeItems(listView).size() > 0) {
				if (CListView.getNoticeItems(listView).get(CListView.getNoticeItems(listView).size() - 1) instanceof NoticeRow) {
					if (CListView.getPageCount(listView) == 1) {
						NoticeAdapter adapter = (NoticeAdapter) CListView.getListView(listView).getAdapter();
						adapter.items = CListView.getNoticeItems(listView);
						adapter.notifyDataSetChanged();
					}
				}
			}
		}
		// Checked before this page's entries are added, so it counts both the rows kept from earlier
		// pages and this page's entries.
		if (CListView.getCardItems(listView).size() > 0 || CListView.getNoticeItems(listView).size() > 0
				|| CListView.getResult(listView).entries.size() > 0 || CListView.getResult(listView).galleryItems.size() > 0) {
			CListView.showHeader(listView, CListView.getResult(listView).header);
		} else {
			listView.showEmpty(CListView.getResult(listView).header);
		}

		// Entries take precedence: when a result has both entries and gallery items, only the
		// entries are added.
		if (CListView.getResult(listView).entries.size() > 0) {
			for (MapEntry entry : CListView.getResult(listView).entries) {
				CListView.getCardItems(listView).add(entry);
			}

			// 如果是加载更多, 则不重置adapter
			if (CListView.getPage(listView) > 1) {
				// The cast assumes page one installed a CardAdapter. Any exception, such as a
				// ClassCastException when another adapter is set, is ignored, and the adapter is
				// left as it was.
				try {
					CListView.setCardAdapter(listView, (CardAdapter) CListView.getListView(listView).getAdapter());
					CListView.getCardAdapter(listView).items = CListView.getCardItems(listView);
					CListView.getCardAdapter(listView).notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// Page one builds a new adapter over the shared card list, so later pages only
				// have to re-point and notify it.
				CListView.setCardAdapter(listView, new CardAdapter(listView, CListView.getActivity(listView), CListView.getImageOptions(listView), CListView.getCardItems(listView)));
				CListView.getListView(listView).setAdapter(CListView.getCardAdapter(listView));
			}

		} else if (CListView.getResult(listView).galleryItems.size() > 0) {
			for (GalleryItem entry : CListView.getResult(listView).galleryItems) {
				CListView.getNoticeItems(listView).add(entry);
			}

			// 如果是加载更多, 则不重置adapter
			if (CListView.getPage(listView) > 1) {
				try {
					NoticeAdapter adapter = (NoticeAdapter) CListView.getListView(listView).getAdapter();
					adapter.items = CListView.getNoticeItems(listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// This adapter is not stored on the list view; later pages read it back from the
				// list itself.
				CListView.getListView(listView).setAdapter(new NoticeAdapter(listView, CListView.getActivity(listView), CListView.getImageOptions(listView), CListView.getNoticeItems(listView)));
			}
		}
		// On success the loading flag is cleared only here, after the rows are in place, which
		// lets ListEndLoader request the next page.
		CListView.setLoading(listView, false);
		CListView.getActivity(listView).onResultLoaded(CListView.getResult(listView));
	}
}
