/*
 * Runs on the view's handler after a successful list load and merges the loaded page into the
 * adapter of the active list. The trailing load-more row is dropped and the page's blocks are
 * appended. A new load-more row and an advanced page counter are added only when the result has a
 * next page. The list view is then resized to fit its rows, and the progress dialog is dismissed
 * in every case.
 */
package unnamed;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeiboDetailPageView;

import java.util.Iterator;

final class ListUpdateRunnable
  implements java.lang.Runnable
{
	private ListLoadRunnable loader = null;
  
  ListUpdateRunnable(ListLoadRunnable loader)
  {this.loader = loader;}
  
  @Override
  public final void run()
  {
    // Both cases do the same work, one on the first tab's adapter and page counter and the other
    // on the second tab's.
    switch (WeiboDetailPageView.getListType(this.loader.view))
    {
    case 1:
      // An empty page changes nothing, so the existing load-more row stays in place.
      if (WeiboDetailPageView.getListResult(this.loader.view).data.page.items.size() > 0)
      {
        try
        {
          // replace the trailing "load more" row with the new entries
          WeiboDetailPageView.getFirstTabAdapter(loader.view).items.remove(-1 + WeiboDetailPageView.getFirstTabAdapter(this.loader.view).getCount());
          // Blocks are appended in the order the result lists them, after the earlier pages' rows.
          Iterator iterator = WeiboDetailPageView.getListResult(this.loader.view).data.page.items.iterator();
          while (iterator.hasNext())
          {
            DetailBlock block = (DetailBlock)iterator.next();
            WeiboDetailPageView.getFirstTabAdapter(loader.view).items.add(block);
          }
          // Without a next page, no load-more row is added and the counter is left as it was, so
          // the list ends here.
          if (WeiboDetailPageView.getListResult(this.loader.view).data.page.next != null)
          {
            WeiboDetailPageView.getFirstTabAdapter(this.loader.view).items.add(new LoadMoreItem(WeiboDetailPageView.getHostActivity(loader.view).getString(R.string.LoadMore)));
            // The counter becomes the result's page index plus one; after page index 2 arrives,
            // the next request asks for page 3.
            WeiboDetailPageView.setFirstListPage(this.loader.view, 1 + WeiboDetailPageView.getListResult(this.loader.view).paging.pageIndex);
          }
          WeiboDetailPageView.getFirstTabAdapter(this.loader.view).notifyDataSetChanged();
          // Called after notifyDataSetChanged so the height reflects the updated rows.
          loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.loader.view));
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      break;
    case 2:
      if (WeiboDetailPageView.getListResult(this.loader.view).data.page.items.size() > 0)
      {
        try
        {
          // Removes the last row, the old load-more entry, from the second tab's adapter.
          WeiboDetailPageView.getSecondTabAdapter(loader.view).items.remove(-1 + WeiboDetailPageView.getSecondTabAdapter(this.loader.view).getCount());
          Iterator iterator = WeiboDetailPageView.getListResult(this.loader.view).data.page.items.iterator();
          while (iterator.hasNext())
          {
            DetailBlock block = (DetailBlock)iterator.next();
            WeiboDetailPageView.getSecondTabAdapter(loader.view).items.add(block);
          }
          if (WeiboDetailPageView.getListResult(this.loader.view).data.page.next != null)
          {
            WeiboDetailPageView.getSecondTabAdapter(this.loader.view).items.add(new LoadMoreItem(WeiboDetailPageView.getHostActivity(loader.view).getString(R.string.LoadMore)));
            WeiboDetailPageView.setSecondListPage(this.loader.view, 1 + WeiboDetailPageView.getListResult(this.loader.view).paging.pageIndex);
          }
          WeiboDetailPageView.getSecondTabAdapter(this.loader.view).notifyDataSetChanged();
          loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.loader.view));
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
    // Placed outside the switch, so the dialog closes for an empty page, an unknown list type or a
    // caught exception.
    WeiboDetailPageView.getProgressDialog(loader.view).dismiss();
  }
}
