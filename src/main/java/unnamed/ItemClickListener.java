/*
 * Handles a pick from a choice dialog built from a list result. Indexes below the item count
 * dispatch that item's action, and the next index retries the list fetch.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2749879.view.CListView;

public final class ItemClickListener implements android.content.DialogInterface.OnClickListener {
	private ListResult result;
	private CListView listView;
	private CharSequence[] choices;
	private Context context;
	
	public ItemClickListener(CListView listView, ListResult result, Context context, CharSequence[] choices) {
		this.listView = listView;
		this.result = result;
		this.context = context;
		this.choices = choices;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Choice indexes map one-to-one onto result items, so with 3 items the indexes 0 to 2
		// dispatch actions.
		if (which < result.items.size()) {
			ActionItem action = result.items.get(which);
			ActionDispatcher.dispatch(context, action, null);
		} 
		else if ((which == result.items.size()) && !result.retryDisabled) {
			// Reached when which equals the item count (3 in that example) and retry is allowed;
			// the fetch runs again on a new background thread.
			new Thread( CListView.getFetchTask(listView)).start();
			} 
		}

}
