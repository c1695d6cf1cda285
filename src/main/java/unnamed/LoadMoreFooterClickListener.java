/*
 * Footer click handler that holds its XListView, so a tap on the footer triggers that list's own
 * load-more.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.component.XListView;

public final class LoadMoreFooterClickListener implements View.OnClickListener {
	private XListView listView;

	public LoadMoreFooterClickListener(XListView listView) {
		this.listView = listView;
	}

	/**
	 * Every click calls startLoadMore. The clicked view is ignored.
	 */
	@Override
	public final void onClick(View view) {
		this.listView.startLoadMore();
	}
}
