package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeiboDetailPageView;

/**
 * Shows the load exception's message with a retry button (positive) and a finish button
 * (negative).
 */
final class LoadErrorDialogRunnable
  implements java.lang.Runnable
{
  final HtmlLoadRunnable outer;
  private Exception err;
  
  LoadErrorDialogRunnable(HtmlLoadRunnable paramf, Exception paramException)
  {
    this.outer = paramf;
    this.err = paramException;
  }

  @Override
  public final void run()
  {
    try
    {
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(WeiboDetailPageView.getHostActivity(this.outer.view));
      localBuilder.setIcon(R.drawable.icon);
      localBuilder.setTitle(R.string.sDialogTitle);
      // The text is the exception's own message, which some exceptions leave null.
      localBuilder.setMessage(err.getMessage());
      localBuilder.setPositiveButton(R.string.sRetry, new ErrorRetryClickListener(this));
      localBuilder.setNegativeButton(R.string.sStatusDialogButton, new ErrorFinishClickListener(this));
      localBuilder.show();
      return;
    }
    catch (Exception localException)
    {
      // A failure to build the dialog is only logged.
      localException.printStackTrace();
    }
  }
}
