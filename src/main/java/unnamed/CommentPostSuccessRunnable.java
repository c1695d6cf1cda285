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
  private CommentPostRunnable outer;
  private CommentPostResult result;

  CommentPostSuccessRunnable(CommentPostRunnable outer, CommentPostResult result)
  {
    this.outer = outer;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.getCommentInput(this.outer.outer.view).setText("");
    WeShopDetailPageView.getInputManager(this.outer.outer.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(this.outer.outer.view).getWindowToken(), 0);
    WeShopDetailPageView.getCommentInput(this.outer.outer.view).setBackgroundResource(R.drawable.shop_comment_input);
    WeShopDetailPageView.getCommentInput(this.outer.outer.view).clearFocus();
    if ((WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list != null) && (WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list.size() > 0))
    {
      // With one or two comments, the new one is simply added. From three on, index 2 is dropped
      // first, so the size stays the same, e.g. 3 stays 3.
      if ((WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list.size() > 0) && (WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list.size() <= 2))
      {
        WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list.add(0, this.result.comment);
        WeShopDetailPageView.getCommentAdapter(this.outer.outer.view).notifyDataSetChanged();
      }
      else
      {
        WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list.remove(2);
        WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list.add(0, this.result.comment);
        WeShopDetailPageView.getCommentAdapter(this.outer.outer.view).notifyDataSetChanged();
      }
    }
    else
    {
      // A null or empty list is replaced by a new one holding only this comment, and the list view
      // is made visible with a fresh adapter.
      WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list = new ArrayList();
      WeShopDetailPageView.getCommentList(this.outer.outer.view).setVisibility(View.VISIBLE);
      WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list.add(this.result.comment);
      WeShopDetailPageView.setCommentAdapter(this.outer.outer.view, new CommentAdapter(this.outer.outer.view, WeShopDetailPageView.getDetail(this.outer.outer.view).comments.list));
      WeShopDetailPageView.getCommentList(this.outer.outer.view).setAdapter(WeShopDetailPageView.getCommentAdapter(this.outer.outer.view));
    }
    this.outer.outer.view.setTab(0);
  }
}
