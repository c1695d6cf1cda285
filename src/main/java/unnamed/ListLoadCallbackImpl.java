/*
 * Refresh callback that hands the list view's current result to its activity's onResultLoaded, the
 * same report ListRefreshTask makes after rebuilding.
 */
package unnamed;

import cn.zhui.client2749879.view.CListView;

public final class ListLoadCallbackImpl implements DetailCallback {
	private CListView listView;
	
	public ListLoadCallbackImpl(CListView listView) {
		this.listView = listView;
	}

	@Override
	public void onRefresh() {
		CListView.getActivity(listView).onResultLoaded(CListView.getResult(listView));
	}

}
