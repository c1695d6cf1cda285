package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopPersonalCenterView;

final class ApplyFirstListPageRunnable
	implements Runnable
{
	private FetchFirstListPageRunnable parent;
	private HomePage result;
    
	ApplyFirstListPageRunnable(FetchFirstListPageRunnable task, HomePage page)
	{
		parent = task;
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
                // i-- keeps the index on the entry that moved into the removed slot, so
                // consecutive entries without a url are all dropped.
                i--;
            }
        }
		WeShopPersonalCenterView.setFirstListPageCount(parent.view, result.pageInfo.pageCount);
		WeShopPersonalCenterView.setFirstListTotalCount(parent.view, result.pageInfo.totalCount);
		// Only the last page marks the list as complete. Page 3 of 3 sets it; pages 1 and 2 of 3
		// clear it.
		if(WeShopPersonalCenterView.getFirstListPage(parent.view) == WeShopPersonalCenterView.getFirstListPageCount(parent.view))
		{
			WeShopPersonalCenterView.getListView(parent.view).isLastPage = true;
		}
        else
		{
			WeShopPersonalCenterView.getListView(parent.view).isLastPage = false;
		}

		WeShopPersonalCenterView.getProgressDialog(parent.view).dismiss();
		WeShopPersonalCenterView.setFirstListResult(parent.view, result);

		// Later pages append to the existing items and adapter; page 1 replaces the items.
		if(WeShopPersonalCenterView.getFirstListPage(parent.view) > 1)
		{
			WeShopPersonalCenterView.getFirstListItems(parent.view).addAll(result.items);
			WeShopPersonalCenterView.getFirstListAdapter(parent.view).notifyDataSetChanged();
		}
        else
		{
			WeShopPersonalCenterView.setFirstListItems(parent.view, result.items);

			// During a refresh with an adapter already set, that adapter is reused with the new
			// items and refreshing is cleared. Otherwise a new adapter is attached.
			if(WeShopPersonalCenterView.isRefreshPending(parent.view) && WeShopPersonalCenterView.getFirstListAdapter(parent.view) != null)
			{
				WeShopPersonalCenterView.getFirstListAdapter(parent.view).items = result.items;
				WeShopPersonalCenterView.getFirstListAdapter(parent.view).notifyDataSetChanged();
				WeShopPersonalCenterView.setRefreshPending(parent.view, false);
			}
            else
			{
				WeShopPersonalCenterView.setFirstListAdapter(parent.view, new PersonalCenterListAdapter(parent.view, WeShopPersonalCenterView.getActivity(parent.view), WeShopPersonalCenterView.getFirstListItems(parent.view)));
				WeShopPersonalCenterView.getListView(parent.view).setAdapter(WeShopPersonalCenterView.getFirstListAdapter(parent.view));
			}
		}

		if(WeShopPersonalCenterView.getFirstListItems(parent.view).size() > 0)
		{
			WeShopPersonalCenterView.getEmptyView(parent.view).setVisibility(View.GONE);
			WeShopPersonalCenterView.getListView(parent.view).setVisibility(View.VISIBLE);
		}
        else
		{
			WeShopPersonalCenterView.getEmptyView(parent.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(parent.view).setVisibility(View.GONE);
		}
	}
}
