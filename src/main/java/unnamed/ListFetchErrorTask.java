/*
 * Posted when a list fetch throws. It shows a dialog with the exception's message and hands itself
 * to the retry and finish listeners, which can reach the fetch task through fetchTask.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.CListView;

final class ListFetchErrorTask implements Runnable {
	final ListFetchTask fetchTask;

	private Exception error;

	ListFetchErrorTask(ListFetchTask fetchTask, Exception error) {
		this.fetchTask = fetchTask;
		this.error = error;
	}

	@Override
	public void run() {
		try {
			// Offers a retry or closing the screen. Exceptions from building or showing the dialog
			// are dropped.
			new AlertDialog.Builder(CListView.getActivity(fetchTask.listView))
					.setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.fetch_failed)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.retry,
							new RetryOnClickListener(this))
					.setNegativeButton(R.string.finish,
							new FinishOnClickListener(this)).show();
		} catch (Exception e) {
		}
	}
}
