/*
 * Opens ShareActivity for the detail page's product. It passes the product title as both Title and
 * Description, the first image URL when there is one, and the page's action item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.ShareActivity;
import cn.zhui.client2749879.view.WeShopDetailPageView;

public final class ShareClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public ShareClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), ShareActivity.class);
    intent.putExtra("Title", WeShopDetailPageView.getDetail(this.view).product.title);
    // When the product has no images, the ImageURL extra is left out instead of throwing on
    // get(0).
    if (WeShopDetailPageView.getDetail(this.view).product.imageUrls.size() > 0)
      intent.putExtra("ImageURL", WeShopDetailPageView.getDetail(this.view).product.imageUrls.get(0));
    intent.putExtra("Description", WeShopDetailPageView.getDetail(this.view).product.title);
    intent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(this.view));
    WeShopDetailPageView.getActivity(this.view).startActivity(intent);
  }
}
