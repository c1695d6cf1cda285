/*
 * Opens BaseActivity to show the detail page's pictures. The pictures go in the Pictures extra,
 * alongside a new action item of type 200002.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.WeShopDetailPageView;

public final class PicturesClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public PicturesClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), BaseActivity.class);
    intent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.view).pictures);
    // Only actionType is set on this item, so every other field keeps its default.
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 200002;
    intent.putExtra("ActionItem", actionItem);
    WeShopDetailPageView.getActivity(this.view).startActivity(intent);
  }
}
