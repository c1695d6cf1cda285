/*
 * Retry hook for a CListFullView: each update callback reloads the view given at construction.
 */
package unnamed;

import cn.zhui.client2749879.view.CListFullView;

public final class CListRetryListener
  implements UpdateCallback
{
  private CListFullView view;

  public CListRetryListener(CListFullView listView)
  {
    this.view = listView;
  }

  @Override
  public final void onUpdate()
  {
    CListFullView.reload(this.view);
  }
}
