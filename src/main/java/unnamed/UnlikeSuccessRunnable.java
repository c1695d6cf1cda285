package unnamed;

import android.view.View;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopDetailPageView;

/**
 * Applies a successful unlike on the UI. It clears the liked flag, removes the matching liker,
 * then rebuilds or hides the liker grid.
 */
final class UnlikeSuccessRunnable
  implements Runnable
{
  private LikeRequestRunnable holder;
  private LikeResult result;

  UnlikeSuccessRunnable(LikeRequestRunnable holder, LikeResult result)
  {
    this.holder = holder;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.updateLikeCount(this.holder.listener.view);
    WeShopDetailPageView.getLikeIcon(this.holder.listener.view).setImageResource(R.drawable.shop_unliked);
    WeShopDetailPageView.getDetail(this.holder.listener.view).product.liked = false;
    // drop the entry that matches the removed like, searching from the end
    for (int i = -1 + WeShopDetailPageView.getDetail(this.holder.listener.view).product.likers.size(); i >= 0; i--)
    {
      // Entries match by id. Because of the break, only the last matching entry is removed.
      if (WeShopDetailPageView.getDetail(this.holder.listener.view).product.likers.get(i).id == this.result.entry.id)
      {
        WeShopDetailPageView.getDetail(this.holder.listener.view).product.likers.remove(i);
        break;
      }
    }
    // When likers remain, the grid gets a fresh adapter. The more button shows only when likeCount
    // exceeds six, whatever the list length.
    if (WeShopDetailPageView.getDetail(this.holder.listener.view).product.likers.size() > 0)
    {
      if (WeShopDetailPageView.getDetail(this.holder.listener.view).product.likeCount > 6)
        WeShopDetailPageView.getMoreLikersButton(this.holder.listener.view).setVisibility(View.VISIBLE);
      else
        WeShopDetailPageView.getMoreLikersButton(this.holder.listener.view).setVisibility(View.GONE);
      WeShopDetailPageView.setLikerAdapter(this.holder.listener.view, new LikerAdapter(this.holder.listener.view, WeShopDetailPageView.getDetail(this.holder.listener.view).product.likers));
      WeShopDetailPageView.getLikerGrid(this.holder.listener.view).setAdapter(WeShopDetailPageView.getLikerAdapter(this.holder.listener.view));
    }
    else
    {
      // With no likers left, the grid becomes INVISIBLE and the whole panel GONE.
      WeShopDetailPageView.getLikerGrid(this.holder.listener.view).setVisibility(View.INVISIBLE);
      WeShopDetailPageView.getLikerPanel(this.holder.listener.view).setVisibility(View.GONE);
    }
  }
}
