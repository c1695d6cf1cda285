/*
 * Dialog button handler tied to a fetch error task; a click finishes the activity that hosts that
 * error task's list view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.CListView;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
	private ListFetchErrorTask errorTask;

	FinishOnClickListener(ListFetchErrorTask errorTask) {
		this.errorTask = errorTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CListView.getActivity(errorTask.fetchTask.listView).finish();
	}
}
