/*
 * Runs on the UI thread after LikeRequestRunnable has already stored the new likeCount, which
 * updateLikeCount then shows. It edits the shared product and its likers list in place, then
 * rebinds the grid with a fresh LikerAdapter over that same list.
 */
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
  private LikeRequestRunnable request;
  private LikeResult result;

  LikeSuccessRunnable(LikeRequestRunnable request, LikeResult result)
  {
    this.request = request;
    this.result = result;
  }

  @Override
  public final void run()
  {
    // The panel and grid are forced visible, even if they were hidden before this like.
    WeShopDetailPageView.getLikerPanel(this.request.listener.view).setVisibility(View.VISIBLE);
    WeShopDetailPageView.getLikerGrid(this.request.listener.view).setVisibility(View.VISIBLE);
    WeShopDetailPageView.updateLikeCount(this.request.listener.view);
    WeShopDetailPageView.getLikeIcon(this.request.listener.view).setImageResource(R.drawable.shop_liked);
    // liked is set here so the next tap sends an unlike.
    WeShopDetailPageView.getDetail(this.request.listener.view).product.liked = true;
    // The new entry goes to the front, so the trim below drops the tail. For example, six entries
    // become seven, then index 6 is removed.
    WeShopDetailPageView.getDetail(this.request.listener.view).product.likers.add(0, this.result.entry);
    // The more button follows likeCount, not the length of the likers list.
    if (WeShopDetailPageView.getDetail(this.request.listener.view).product.likeCount > 6)
      WeShopDetailPageView.getMoreLikersButton(this.request.listener.view).setVisibility(View.VISIBLE);
    else
      WeShopDetailPageView.getMoreLikersButton(this.request.listener.view).setVisibility(View.GONE);
    // keep at most six entries
    if (WeShopDetailPageView.getDetail(this.request.listener.view).product.likers.size() > 6)
      WeShopDetailPageView.getDetail(this.request.listener.view).product.likers.remove(-1 + WeShopDetailPageView.getDetail(this.request.listener.view).product.likers.size());
    // A new adapter is stored on the view and then set on the grid, so the grid redraws from the
    // trimmed list.
    WeShopDetailPageView.setLikerAdapter(this.request.listener.view, new LikerAdapter(this.request.listener.view, WeShopDetailPageView.getDetail(this.request.listener.view).product.likers));
    WeShopDetailPageView.getLikerGrid(this.request.listener.view).setAdapter(WeShopDetailPageView.getLikerAdapter(this.request.listener.view));
  }
}
