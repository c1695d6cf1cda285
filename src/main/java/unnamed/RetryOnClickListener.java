/*
 * Dialog button handler for a fetch error that retries by running the list's fetch task again on a
 * new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.CListView;

final class RetryOnClickListener implements DialogInterface.OnClickListener {
	private ListFetchErrorTask errorTask;

	RetryOnClickListener(ListFetchErrorTask errorTask) {
		this.errorTask = errorTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new Thread(CListView.getFetchTask(errorTask.fetchTask.listView)).start();
	}
}
