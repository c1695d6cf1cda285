/*
 * Applies a successful comment post on the UI thread, after CommentPostRunnable hands it to the
 * detail view's handler. It first resets the input, then updates the detail's comments list.
 * CommentAdapter reads that list directly, so every change is followed by notifyDataSetChanged or
 * a new adapter.
 */
package unnamed;

import android.view.View;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Clears and unfocuses the comment input and hides the keyboard. It puts the new comment first in
 * the preview list, then switches to tab 0.
 */
final class CommentPostSuccessRunnable
  implements Runnable
{
  private CommentPostRunnable request;
  private CommentPostResult result;

  CommentPostSuccessRunnable(CommentPostRunnable request, CommentPostResult result)
  {
    this.request = request;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.getCommentInput(this.request.listener.view).setText("");
    WeShopDetailPageView.getInputManager(this.request.listener.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(this.request.listener.view).getWindowToken(), 0);
    WeShopDetailPageView.getCommentInput(this.request.listener.view).setBackgroundResource(R.drawable.shop_comment_input);
    WeShopDetailPageView.getCommentInput(this.request.listener.view).clearFocus();
    // The outer test separates a null or empty list from a filled one; the size is checked again
    // inside to pick how to insert.
    if ((WeShopDetailPageView.getDetail(this.request.listener.view).comments.list != null) && (WeShopDetailPageView.getDetail(this.request.listener.view).comments.list.size() > 0))
    {
      // With one or two comments, the new one is simply added. From three on, index 2 is dropped
      // first, so the size stays the same, e.g. 3 stays 3.
      if ((WeShopDetailPageView.getDetail(this.request.listener.view).comments.list.size() > 0) && (WeShopDetailPageView.getDetail(this.request.listener.view).comments.list.size() <= 2))
      {
        // Index 0 puts the newest comment at the top of the preview.
        WeShopDetailPageView.getDetail(this.request.listener.view).comments.list.add(0, this.result.comment);
        WeShopDetailPageView.getCommentAdapter(this.request.listener.view).notifyDataSetChanged();
      }
      else
      {
        // Only index 2 is removed, not the tail. For example, [a,b,c,d] becomes [a,b,d] and then
        // [n,a,b,d], so the former third entry is the one lost.
        WeShopDetailPageView.getDetail(this.request.listener.view).comments.list.remove(2);
        WeShopDetailPageView.getDetail(this.request.listener.view).comments.list.add(0, this.result.comment);
        WeShopDetailPageView.getCommentAdapter(this.request.listener.view).notifyDataSetChanged();
      }
    }
    else
    {
      // A null or empty list is replaced by a new one holding only this comment, and the list view
      // is made visible with a fresh adapter.
      WeShopDetailPageView.getDetail(this.request.listener.view).comments.list = new ArrayList();
      WeShopDetailPageView.getCommentList(this.request.listener.view).setVisibility(View.VISIBLE);
      WeShopDetailPageView.getDetail(this.request.listener.view).comments.list.add(this.result.comment);
      // A new adapter is needed because any old one still holds the list object that was just
      // replaced.
      WeShopDetailPageView.setCommentAdapter(this.request.listener.view, new CommentAdapter(this.request.listener.view, WeShopDetailPageView.getDetail(this.request.listener.view).comments.list));
      WeShopDetailPageView.getCommentList(this.request.listener.view).setAdapter(WeShopDetailPageView.getCommentAdapter(this.request.listener.view));
    }
    // Tab 0 is selected whichever branch ran.
    this.request.listener.view.setTab(0);
  }
}
