/*
 * Posted to the view's handler after the HTML load throws. It shows a dialog with the exception
 * message, a retry button that reloads, and a second button that finishes the host activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeiboDetailPageView;

final class LoadErrorDialogRunnable
  implements java.lang.Runnable
{
  /**
   * Package-visible so both button listeners can reach the detail view through it.
   */
  final HtmlLoadRunnable loader;
  private Exception error;
  
  LoadErrorDialogRunnable(HtmlLoadRunnable loader, Exception error)
  {
    this.loader = loader;
    this.error = error;
  }

  @Override
  public final void run()
  {
    try
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(WeiboDetailPageView.getHostActivity(this.loader.view));
      builder.setIcon(R.drawable.icon);
      builder.setTitle(R.string.sDialogTitle);
      builder.setMessage(error.getMessage());
      builder.setPositiveButton(R.string.sRetry, new ErrorRetryClickListener(this));
      builder.setNegativeButton(R.string.sStatusDialogButton, new ErrorFinishClickListener(this));
      builder.show();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
