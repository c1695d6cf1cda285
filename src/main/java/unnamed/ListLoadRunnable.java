/*
 * Fetches the next page of whichever of two lists the detail view shows, using the page counter
 * kept for that list, and stores the result on the view. On success it posts ListUpdateRunnable to
 * the view's handler, which appends the entries and dismisses the progress dialog. On a failed
 * status it posts ListLoadFailureRunnable and dismisses the dialog itself.
 */
package unnamed;

import cn.zhui.client2749879.view.WeiboDetailPageView;

public final class ListLoadRunnable implements java.lang.Runnable
{

	  public ListLoadRunnable(WeiboDetailPageView view)
	  {this.view = view;}
  
  final WeiboDetailPageView view;
  
  @Override
  public final void run()
  {
    try
    {
      // For a list type other than 1 or 2, nothing is fetched, so the status check below reads
      // whatever result the view already holds.
      switch (WeiboDetailPageView.getListType(view))
      {
      	case 1:
      		WeiboDetailPageView.setListResult(view, ApiClient.loadList(WeiboDetailPageView.getHostActivity(this.view), WeiboDetailPageView.getListSource(this.view), WeiboDetailPageView.getFirstListPage(this.view), false));
      		break;
      	case 2:
           	WeiboDetailPageView.setListResult(view, ApiClient.loadList(WeiboDetailPageView.getHostActivity(this.view), WeiboDetailPageView.getListSource(this.view), WeiboDetailPageView.getSecondListPage(this.view), false));
           	break;
        default:
        	break;
      }
      if (!WeiboDetailPageView.getListResult(view).status.success)
      {
        WeiboDetailPageView.getHandler(this.view).post(new ListLoadFailureRunnable(this, WeiboDetailPageView.getListResult(view).status));
        WeiboDetailPageView.getProgressDialog(view).dismiss();
      }
      else
      {
        WeiboDetailPageView.getHandler(this.view).post(new ListUpdateRunnable(this));
      }
    }
    catch (Exception e)
    {
      // An exception only closes the progress dialog; no message is posted.
      e.printStackTrace();
      WeiboDetailPageView.getProgressDialog(view).dismiss();
    }
  }
}
