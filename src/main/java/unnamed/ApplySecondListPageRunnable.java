package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

final class ApplySecondListPageRunnable
	implements Runnable
{
	private FetchSecondListPageRunnable parent;
	private HomePage result;

	ApplySecondListPageRunnable(FetchSecondListPageRunnable task, HomePage page)
	{
		parent = task;
		result = page;
	}

	@Override
	public final void run()
	{
		// Unlike the first list, entries without a url are kept here.
		WeShopPersonalCenterView.setSecondListPageCount(parent.view, result.pageInfo.pageCount);
		WeShopPersonalCenterView.setSecondListTotalCount(parent.view, result.pageInfo.totalCount);

		// The list is complete only when the current page equals the page count, for example
		// page 2 of 2.
		if(WeShopPersonalCenterView.getSecondListPage(parent.view) == WeShopPersonalCenterView.getSecondListPageCount(parent.view))
		{
			WeShopPersonalCenterView.getListView(parent.view).isLastPage = true;
		}
        else
		{
			WeShopPersonalCenterView.getListView(parent.view).isLastPage = false;
		}

		WeShopPersonalCenterView.getProgressDialog(parent.view).dismiss();
		WeShopPersonalCenterView.setSecondListResult(parent.view, result);

		// Pages after the first append to the current items and adapter; page 1 replaces the
		// items.
		if(WeShopPersonalCenterView.getSecondListPage(parent.view) > 1)
		{
			WeShopPersonalCenterView.getSecondListItems(parent.view).addAll(result.items);
			WeShopPersonalCenterView.getSecondListAdapter(parent.view).notifyDataSetChanged();
		}
        else
		{
			WeShopPersonalCenterView.setSecondListItems(parent.view, result.items);

			// A refresh with an existing adapter reuses it and clears refreshing. Otherwise a new
			// adapter is set on the list view shared with the first list.
			if(WeShopPersonalCenterView.isRefreshPending(parent.view) && WeShopPersonalCenterView.getSecondListAdapter(parent.view) != null)
			{
				WeShopPersonalCenterView.getSecondListAdapter(parent.view).items = result.items;
				WeShopPersonalCenterView.getSecondListAdapter(parent.view).notifyDataSetChanged();
				WeShopPersonalCenterView.setRefreshPending(parent.view, false);
			}
            else
			{
				WeShopPersonalCenterView.setSecondListAdapter(parent.view, new PersonalCenterListAdapter(parent.view, WeShopPersonalCenterView.getActivity(parent.view), WeShopPersonalCenterView.getSecondListItems(parent.view)));
				WeShopPersonalCenterView.getListView(parent.view).setAdapter(WeShopPersonalCenterView.getSecondListAdapter(parent.view));
			}
		}
        
		if(WeShopPersonalCenterView.getSecondListItems(parent.view).size() > 0)
		{
			WeShopPersonalCenterView.getListView(parent.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(parent.view).setVisibility(View.GONE);
		}
        else
		{
			WeShopPersonalCenterView.getListView(parent.view).setVisibility(View.GONE);
			WeShopPersonalCenterView.getEmptyView(parent.view).setVisibility(View.VISIBLE);
		}
	}
}
