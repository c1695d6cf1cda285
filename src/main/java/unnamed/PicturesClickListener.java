package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.view.WeShopDetailPageView;

public final class PicturesClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public PicturesClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Opens BaseActivity with the pictures as an extra. It also passes a new action item whose
    // only set field is type 200002.
    Intent localIntent = new Intent(WeShopDetailPageView.getActivity(this.view), BaseActivity.class);
    localIntent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.view).pictures);
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 200002;
    localIntent.putExtra("ActionItem", localActionItem);
    WeShopDetailPageView.getActivity(this.view).startActivity(localIntent);
  }
}
