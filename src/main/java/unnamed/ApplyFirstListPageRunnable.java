/*
 * Runs on the UI thread, posted by FetchFirstListPageRunnable with a successful page, and merges
 * that page into the personal center's first list. It drops entries without a url, records the
 * page and total counts, sets the list view's last-page flag and dismisses the progress dialog.
 * Page 1 replaces the items, either inside the current adapter when a refresh is pending or
 * through a new adapter. Later pages append. Finally it switches between the list and the empty
 * view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

final class ApplyFirstListPageRunnable
	implements Runnable
{
	private FetchFirstListPageRunnable loader;
	private HomePage result;
    
	ApplyFirstListPageRunnable(FetchFirstListPageRunnable loader, HomePage page)
	{
		this.loader = loader;
		result = page;
	}

	@Override
	public final void run()
	{
		// Drop entries without a url
		int i = 0;
        for(; i < result.items.size(); i++)
        {
            if(result.items.get(i).info.url == null)
            {
                result.items.remove(i);
                // Steps back after a removal because the next entry has shifted into index i. For
                // [a, null, null, b], removing index 1 resets i to 0, the loop returns to index 1,
                // and it catches the second url-less entry.
                i--;
            }
        }
		WeShopPersonalCenterView.setFirstListPageCount(loader.view, result.pageInfo.pageCount);
		WeShopPersonalCenterView.setFirstListTotalCount(loader.view, result.pageInfo.totalCount);
		// Only the last page marks the list as complete. Page 3 of 3 sets it; pages 1 and 2 of 3
		// clear it.
		if(WeShopPersonalCenterView.getFirstListPage(loader.view) == WeShopPersonalCenterView.getFirstListPageCount(loader.view))
		{
			WeShopPersonalCenterView.getListView(loader.view).isLastPage = true;
		}
        else
		{
			WeShopPersonalCenterView.getListView(loader.view).isLastPage = false;
		}

		WeShopPersonalCenterView.getProgressDialog(loader.view).dismiss();
		WeShopPersonalCenterView.setFirstListResult(loader.view, result);

		if(WeShopPersonalCenterView.getFirstListPage(loader.view) > 1)
		{
			// Later pages extend the stored item list and ask the adapter to redraw, so the view
			// must already hold page 1's items and adapter.
			WeShopPersonalCenterView.getFirstListItems(loader.view).addAll(result.items);
			WeShopPersonalCenterView.getFirstListAdapter(loader.view).notifyDataSetChanged();
		}
        else
		{
			WeShopPersonalCenterView.setFirstListItems(loader.view, result.items);

			// A pending refresh reuses the attached adapter, gives it the new items and clears the
			// shared flag. Otherwise a new adapter is built over the stored list and attached to
			// the list view.
			if(WeShopPersonalCenterView.isRefreshPending(loader.view) && WeShopPersonalCenterView.getFirstListAdapter(loader.view) != null)
			{
				WeShopPersonalCenterView.getFirstListAdapter(loader.view).items = result.items;
				WeShopPersonalCenterView.getFirstListAdapter(loader.view).notifyDataSetChanged();
				WeShopPersonalCenterView.setRefreshPending(loader.view, false);
			}
            else
			{
				WeShopPersonalCenterView.setFirstListAdapter(loader.view, new PersonalCenterListAdapter(loader.view, WeShopPersonalCenterView.getActivity(loader.view), WeShopPersonalCenterView.getFirstListItems(loader.view)));
				WeShopPersonalCenterView.getListView(loader.view).setAdapter(WeShopPersonalCenterView.getFirstListAdapter(loader.view));
			}
		}

		// Checked after filtering and merging, so a first page whose entries all lack a url shows
		// the empty view.
		if(WeShopPersonalCenterView.getFirstListItems(loader.view).size() > 0)
		{
			WeShopPersonalCenterView.getEmptyView(loader.view).setVisibility(View.GONE);
			WeShopPersonalCenterView.getListView(loader.view).setVisibility(View.VISIBLE);
		}
        else
		{
			WeShopPersonalCenterView.getEmptyView(loader.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(loader.view).setVisibility(View.GONE);
		}
	}
}
