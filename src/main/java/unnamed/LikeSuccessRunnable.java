package unnamed;

import android.view.View;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopDetailPageView;

/**
 * Applies a successful like. It shows the liker panel and grid, marks the product liked and puts
 * the new entry first.
 */
final class LikeSuccessRunnable
  implements Runnable
{
  private LikeRequestRunnable holder;
  private LikeResult result;

  LikeSuccessRunnable(LikeRequestRunnable holder, LikeResult result)
  {
    this.holder = holder;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.getLikerPanel(this.holder.listener.view).setVisibility(View.VISIBLE);
    WeShopDetailPageView.getLikerGrid(this.holder.listener.view).setVisibility(View.VISIBLE);
    WeShopDetailPageView.updateLikeCount(this.holder.listener.view);
    WeShopDetailPageView.getLikeIcon(this.holder.listener.view).setImageResource(R.drawable.shop_liked);
    WeShopDetailPageView.getDetail(this.holder.listener.view).product.liked = true;
    // The new entry goes to the front, so the trim below drops the tail. For example, six entries
    // become seven, then index 6 is removed.
    WeShopDetailPageView.getDetail(this.holder.listener.view).product.likers.add(0, this.result.entry);
    // The more button follows likeCount, not the length of the likers list.
    if (WeShopDetailPageView.getDetail(this.holder.listener.view).product.likeCount > 6)
      WeShopDetailPageView.getMoreLikersButton(this.holder.listener.view).setVisibility(View.VISIBLE);
    else
      WeShopDetailPageView.getMoreLikersButton(this.holder.listener.view).setVisibility(View.GONE);
    // keep at most six entries
    if (WeShopDetailPageView.getDetail(this.holder.listener.view).product.likers.size() > 6)
      WeShopDetailPageView.getDetail(this.holder.listener.view).product.likers.remove(-1 + WeShopDetailPageView.getDetail(this.holder.listener.view).product.likers.size());
    WeShopDetailPageView.setLikerAdapter(this.holder.listener.view, new LikerAdapter(this.holder.listener.view, WeShopDetailPageView.getDetail(this.holder.listener.view).product.likers));
    WeShopDetailPageView.getLikerGrid(this.holder.listener.view).setAdapter(WeShopDetailPageView.getLikerAdapter(this.holder.listener.view));
  }
}
