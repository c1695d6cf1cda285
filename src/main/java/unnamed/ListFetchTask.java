/*
 * Background fetch of one page of up to 50 entries for the list's current page. It stores the
 * result on the list view, then either refreshes the list or posts a refusal or error task to the
 * UI handler.
 */
package unnamed;

import cn.zhui.client2749879.view.CListView;

public final class ListFetchTask implements Runnable {
	final CListView listView;
	
	public ListFetchTask(CListView listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		// Loading is set before the request so ListEndLoader won't start a second fetch. Both
		// failure paths clear it here, while on success ListRefreshTask clears it after the rows
		// are added.
		CListView.setLoading(listView, true);
		try {
			CListView.setReloadPending(listView, false);
			CListView.setResult(listView, ApiClient.fetchList(CListView.getActivity(listView), CListView.getRequestId(listView), "", CListView.getPage(listView), 50,
					CListView.getRequestParams(listView)));

			if (!CListView.getResult(listView).status.success) {
				final ListResult result = CListView.getResult(listView).status;
				final String text = CListView.getResult(listView).status.message;
				CListView.setLoading(listView, false);
				CListView.getUiHandler(listView).post(new ListFetchRefusedTask(this, result, text));
			}else {
				CListView.refreshList(listView);
			}
		} catch (Exception e) {
			CListView.setLoading(listView, false);
			CListView.getUiHandler(listView).post(new ListFetchErrorTask(this, e));
		}
	}
}
