package unnamed;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeiboDetailPageView;

import java.util.Iterator;

/**
 * Applies a loaded page to list 1 or 2 on the handler's thread.
 */
final class ListUpdateRunnable
  implements java.lang.Runnable
{
	private ListLoadRunnable outer = null;
  
  ListUpdateRunnable(ListLoadRunnable loader)
  {this.outer = loader;}
  
  @Override
  public final void run()
  {
    switch (WeiboDetailPageView.getListType(this.outer.view))
    {
    case 1:
      // An empty page changes nothing, so the existing load-more row stays.
      if (WeiboDetailPageView.getListResult(this.outer.view).data.page.items.size() > 0)
      {
        try
        {
          // replace the trailing "load more" row with the new entries
          WeiboDetailPageView.getFirstTabAdapter(outer.view).items.remove(-1 + WeiboDetailPageView.getFirstTabAdapter(this.outer.view).getCount());
          // New entries are added in the order the server returned them.
          Iterator iterator = WeiboDetailPageView.getListResult(this.outer.view).data.page.items.iterator();
          while (iterator.hasNext())
          {
            DetailBlock block = (DetailBlock)iterator.next();
            WeiboDetailPageView.getFirstTabAdapter(outer.view).items.add(block);
          }
          // The load-more row is added back only when there is a next page. The next request asks
          // for pageIndex + 1, so after page 2 it asks for 3.
          if (WeiboDetailPageView.getListResult(this.outer.view).data.page.next != null)
          {
            WeiboDetailPageView.getFirstTabAdapter(this.outer.view).items.add(new LoadMoreItem(WeiboDetailPageView.getHostActivity(outer.view).getString(R.string.LoadMore)));
            WeiboDetailPageView.setFirstListPage(this.outer.view, 1 + WeiboDetailPageView.getListResult(this.outer.view).paging.pageIndex);
          }
          WeiboDetailPageView.getFirstTabAdapter(this.outer.view).notifyDataSetChanged();
          // The height is recomputed after every change, because the list is sized to fit its
          // children.
          outer.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.outer.view));
        }
        catch (Exception e)
        {
          // A failure here leaves the list partly updated; it is only logged.
          e.printStackTrace();
        }
      }
      break;
    case 2:
      if (WeiboDetailPageView.getListResult(this.outer.view).data.page.items.size() > 0)
      {
        try
        {
          // Same steps for the second list, using its own adapter and page counter.
          WeiboDetailPageView.getSecondTabAdapter(outer.view).items.remove(-1 + WeiboDetailPageView.getSecondTabAdapter(this.outer.view).getCount());
          Iterator iterator = WeiboDetailPageView.getListResult(this.outer.view).data.page.items.iterator();
          while (iterator.hasNext())
          {
            DetailBlock block = (DetailBlock)iterator.next();
            WeiboDetailPageView.getSecondTabAdapter(outer.view).items.add(block);
          }
          if (WeiboDetailPageView.getListResult(this.outer.view).data.page.next != null)
          {
            WeiboDetailPageView.getSecondTabAdapter(this.outer.view).items.add(new LoadMoreItem(WeiboDetailPageView.getHostActivity(outer.view).getString(R.string.LoadMore)));
            WeiboDetailPageView.setSecondListPage(this.outer.view, 1 + WeiboDetailPageView.getListResult(this.outer.view).paging.pageIndex);
          }
          WeiboDetailPageView.getSecondTabAdapter(this.outer.view).notifyDataSetChanged();
          outer.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.outer.view));
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      break;
    default:
      break;
    }
    // Reached for every list type, including empty pages and caught exceptions.
    WeiboDetailPageView.getProgressDialog(outer.view).dismiss();
  }
}
