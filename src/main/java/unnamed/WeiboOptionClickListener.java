/*
 * Handles a choice in an options dialog whose entries are the result's actions, possibly followed
 * by one retry entry. An index below the action count dispatches that action. The index equal to
 * the count restarts the view's load task on a new thread unless retry is disabled. With three
 * actions, indexes 0 to 2 dispatch and index 3 retries.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2749879.view.WeiboDetailPageView;

public final class WeiboOptionClickListener implements DialogInterface.OnClickListener

{
	private WeiboDetailPageView view;
	private ListResult result;
	private Context context;
	private CharSequence items[];

	public WeiboOptionClickListener(WeiboDetailPageView view,
			ListResult result, Context context,
			CharSequence items[]) {
		this.view = view;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		if (which < this.result.items.size()) {
			ActionDispatcher.dispatch(this.context, this.result.items.get(which), null);
		} else if ((which == this.result.items.size()) && (!this.result.retryDisabled)) {
			// the entry after the actions retries loading
			new Thread(WeiboDetailPageView.getLoadTask(view)).start();
		}

	}
}
