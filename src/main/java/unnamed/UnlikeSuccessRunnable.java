/*
 * Reaches the detail page view through the request's listener and the removed like through
 * result.entry; the liked flag and likers list it changes belong to the page's detail product.
 */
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
  private LikeRequestRunnable request;
  private LikeResult result;

  UnlikeSuccessRunnable(LikeRequestRunnable request, LikeResult result)
  {
    this.request = request;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.updateLikeCount(this.request.listener.view);
    // The icon switches to the unliked drawable at once, whatever the search below finds.
    WeShopDetailPageView.getLikeIcon(this.request.listener.view).setImageResource(R.drawable.shop_unliked);
    // The flag is cleared even if no liker matches the entry id.
    WeShopDetailPageView.getDetail(this.request.listener.view).product.liked = false;
    // drop the entry that matches the removed like, searching from the end
    for (int i = -1 + WeShopDetailPageView.getDetail(this.request.listener.view).product.likers.size(); i >= 0; i--)
    {
      // Entries match by id. Because of the break, only the last matching entry is removed.
      if (WeShopDetailPageView.getDetail(this.request.listener.view).product.likers.get(i).id == this.result.entry.id)
      {
        // Likers with ids 3, 7, 3 and entry id 3 remove index 2, leaving 3 and 7.
        WeShopDetailPageView.getDetail(this.request.listener.view).product.likers.remove(i);
        break;
      }
    }
    // When likers remain, the grid gets a fresh adapter. The more button shows only when likeCount
    // exceeds six, whatever the list length.
    if (WeShopDetailPageView.getDetail(this.request.listener.view).product.likers.size() > 0)
    {
      // Example: likeCount 9 with five likers left shows the button; likeCount 6 hides it.
      if (WeShopDetailPageView.getDetail(this.request.listener.view).product.likeCount > 6)
        WeShopDetailPageView.getMoreLikersButton(this.request.listener.view).setVisibility(View.VISIBLE);
      else
        WeShopDetailPageView.getMoreLikersButton(this.request.listener.view).setVisibility(View.GONE);
      // A new LikerAdapter over the shortened list is set on the grid, so the grid redraws from
      // it.
      WeShopDetailPageView.setLikerAdapter(this.request.listener.view, new LikerAdapter(this.request.listener.view, WeShopDetailPageView.getDetail(this.request.listener.view).product.likers));
      WeShopDetailPageView.getLikerGrid(this.request.listener.view).setAdapter(WeShopDetailPageView.getLikerAdapter(this.request.listener.view));
    }
    else
    {
      // With no likers left, the grid becomes INVISIBLE and the whole panel GONE.
      WeShopDetailPageView.getLikerGrid(this.request.listener.view).setVisibility(View.INVISIBLE);
      WeShopDetailPageView.getLikerPanel(this.request.listener.view).setVisibility(View.GONE);
    }
  }
}
