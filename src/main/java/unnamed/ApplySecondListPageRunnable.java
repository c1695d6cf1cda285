/*
 * Runs on the UI thread, posted by FetchSecondListPageRunnable, and applies a successful page of
 * the personal center's second list. It mirrors the first-list applier except that every returned
 * entry is kept, with no url filter. Both lists share one list view, progress dialog, empty view
 * and refresh-pending flag, so whichever page arrives last sets their state. Page 1 replaces the
 * items and later pages append.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

final class ApplySecondListPageRunnable
	implements Runnable
{
	private FetchSecondListPageRunnable loader;
	private HomePage result;

	ApplySecondListPageRunnable(FetchSecondListPageRunnable loader, HomePage page)
	{
		this.loader = loader;
		result = page;
	}

	@Override
	public final void run()
	{
		WeShopPersonalCenterView.setSecondListPageCount(loader.view, result.pageInfo.pageCount);
		WeShopPersonalCenterView.setSecondListTotalCount(loader.view, result.pageInfo.totalCount);

		// The list is complete only when the current page equals the page count, for example
		// page 2 of 2.
		if(WeShopPersonalCenterView.getSecondListPage(loader.view) == WeShopPersonalCenterView.getSecondListPageCount(loader.view))
		{
			WeShopPersonalCenterView.getListView(loader.view).isLastPage = true;
		}
        else
		{
			WeShopPersonalCenterView.getListView(loader.view).isLastPage = false;
		}

		WeShopPersonalCenterView.getProgressDialog(loader.view).dismiss();
		WeShopPersonalCenterView.setSecondListResult(loader.view, result);

		if(WeShopPersonalCenterView.getSecondListPage(loader.view) > 1)
		{
			WeShopPersonalCenterView.getSecondListItems(loader.view).addAll(result.items);
			WeShopPersonalCenterView.getSecondListAdapter(loader.view).notifyDataSetChanged();
		}
        else
		{
			WeShopPersonalCenterView.setSecondListItems(loader.view, result.items);

			// With a refresh pending, the attached adapter takes the new items and the flag is
			// cleared. Otherwise a new adapter over the stored list replaces whatever adapter the
			// list view had.
			if(WeShopPersonalCenterView.isRefreshPending(loader.view) && WeShopPersonalCenterView.getSecondListAdapter(loader.view) != null)
			{
				WeShopPersonalCenterView.getSecondListAdapter(loader.view).items = result.items;
				WeShopPersonalCenterView.getSecondListAdapter(loader.view).notifyDataSetChanged();
				WeShopPersonalCenterView.setRefreshPending(loader.view, false);
			}
            else
			{
				WeShopPersonalCenterView.setSecondListAdapter(loader.view, new PersonalCenterListAdapter(loader.view, WeShopPersonalCenterView.getActivity(loader.view), WeShopPersonalCenterView.getSecondListItems(loader.view)));
				WeShopPersonalCenterView.getListView(loader.view).setAdapter(WeShopPersonalCenterView.getSecondListAdapter(loader.view));
			}
		}
        
		// Uses the merged list, not just this page, so an empty later page keeps earlier items
		// visible.
		if(WeShopPersonalCenterView.getSecondListItems(loader.view).size() > 0)
		{
			WeShopPersonalCenterView.getListView(loader.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(loader.view).setVisibility(View.GONE);
		}
        else
		{
			WeShopPersonalCenterView.getListView(loader.view).setVisibility(View.GONE);
			WeShopPersonalCenterView.getEmptyView(loader.view).setVisibility(View.VISIBLE);
		}
	}
}
