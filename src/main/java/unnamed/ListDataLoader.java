/*
 * Background half of a list reload: it asks the API for the list's request id and parameters, then
 * posts a ListDataApplier to the UI handler.
 */
package unnamed;

import cn.zhui.client2749879.view.CListView;

final class ListDataLoader implements Runnable {
	final ResultReloadListener listener;
	
	ListDataLoader(ResultReloadListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		try {
			LoadResult answer = ApiClient.reloadList(CListView.getActivity(listener.listView), CListView.getRequestId(listener.listView), CListView.getRequestParams(listener.listView));

			// A failed status or any exception leaves the current list unchanged; the error is
			// only printed.
			if (answer.status.success) {				
				CListView.getUiHandler(listener.listView).post(new ListDataApplier(this, answer));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
