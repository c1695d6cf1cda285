/*
 * Adapter that lets a refresh callback trigger CListFullView.refresh on the list view it was built
 * with.
 */
package unnamed;

import cn.zhui.client2749879.view.CListFullView;

public final class CListRefreshListener
  implements DetailCallback
{
  private CListFullView view;

  public CListRefreshListener(CListFullView listView)
  {
    this.view = listView;
  }

  @Override
  public final void onRefresh()
  {
    CListFullView.refresh(this.view);
  }
}
