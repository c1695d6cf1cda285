/*
 * Update callback that passes the list view's own activity back to attachActivity, re-running that
 * attachment whenever an update is signalled.
 */
package unnamed;

import cn.zhui.client2749879.view.CListView;

public final class ListSetupCallbackImpl implements UpdateCallback {
	private CListView listView;
	
	public ListSetupCallbackImpl(CListView listView) {
		this.listView = listView;
	}

	@Override
	public void onUpdate() {
		CListView.attachActivity(listView, CListView.getActivity(listView));
	}

}
