/*
 * Adapter that turns an update callback into a reload of the CListFullView it was constructed
 * with.
 */
package unnamed;

import cn.zhui.client2749879.view.CListFullView;

public final class CListReloadListener
  implements UpdateCallback
{
  private CListFullView view;

  public CListReloadListener(CListFullView listView)
  {
    this.view = listView;
  }

  @Override
  public final void onUpdate()
  {
    CListFullView.reload(this.view);
  }
}
