/*
 * Click handler that returns from the list to the main activity, reusing an existing main instance
 * rather than stacking a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.main;
import cn.zhui.client2749879.view.CListView;

public final class GoHomeClickListener implements View.OnClickListener {
	private CListView listView;
	
	public GoHomeClickListener(CListView listView) {
		this.listView = listView;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(CListView.getActivity(listView), main.class);
		// CLEAR_TOP removes the activities above an existing main instance, and SINGLE_TOP then
		// delivers the intent to that instance instead of recreating it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(listView).startActivity(intent);
	}

}
