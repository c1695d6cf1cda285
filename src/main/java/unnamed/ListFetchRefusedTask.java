/*
 * Built by ListFetchTask with the failed status and a text. On the UI thread it first lets the
 * list view show the failure, then swaps the list's adapter.
 */
package unnamed;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs on the UI thread after a failed status, showing the failure and then the message.
 */
final class ListFetchRefusedTask implements Runnable {
	private String text;
	private ListResult result;
	private ListFetchTask fetchTask;

	ListFetchRefusedTask(ListFetchTask fetchTask, ListResult result, String text) {
		this.fetchTask = fetchTask;
		this.result = result;
		this.text = text;
	}

	@Override
	public void run() {
		fetchTask.listView.showFailure(CListView.getActivity(fetchTask.listView), result);
		// Replaces the list with a single row holding the server message, bound through the "text"
		// key to list_text.
		ArrayList data = new ArrayList();
		HashMap item = new HashMap();
		item.put("text", text);
		data.add(item);
		
		SimpleListAdapter adapter = new SimpleListAdapter(
				CListView.getActivity(fetchTask.listView), data,
				R.layout.single_list_text_view, new String[] { "text" },
				new int[] { R.id.list_text });
		// The new adapter replaces the old one, so rows loaded before the failure disappear.
		CListView.getListView(fetchTask.listView).setAdapter(adapter);
	}
}
