package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.ShareActivity;
import cn.zhui.client2749879.view.WeShopDetailPageView;

/**
 * Opens ShareActivity with the product title, its first image if there is one, and the page's
 * action item.
 */
public final class ShareClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public ShareClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(WeShopDetailPageView.getActivity(this.view), ShareActivity.class);
    localIntent.putExtra("Title", WeShopDetailPageView.getDetail(this.view).product.title);
    // With no images, ImageURL is not put at all, so the receiver must cope with its absence.
    if (WeShopDetailPageView.getDetail(this.view).product.imageUrls.size() > 0)
      localIntent.putExtra("ImageURL", (String)WeShopDetailPageView.getDetail(this.view).product.imageUrls.get(0));
    localIntent.putExtra("Description", WeShopDetailPageView.getDetail(this.view).product.title);
    localIntent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(this.view));
    WeShopDetailPageView.getActivity(this.view).startActivity(localIntent);
  }
}
