/*
 * Starts posting a comment from the shop detail page. After a login check it shows the progress
 * dialog and hands the work to CommentPostRunnable, which reads this listener's view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2749879.view.WeShopDetailPageView;

public final class CommentPostClickListener
  implements View.OnClickListener
{
  /**
   * The worker and both result runnables reach the page through listener.view.
   */
  final WeShopDetailPageView view;

  public CommentPostClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    // Posting needs a login. The dialog is shown on the UI thread before the network call starts
    // on a new thread.
    if (DisplayUtil.checkLogin(WeShopDetailPageView.getActivity(this.view)))
    {
      WeShopDetailPageView.getProgressDialog(this.view).show();
      new Thread(new CommentPostRunnable(this)).start();
    }
  }
}
