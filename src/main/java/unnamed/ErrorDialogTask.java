/*
 * Runnable that shows an error dialog with the exception's message, offering Retry and Exit
 * buttons. The button listeners reach the main activity through this task's activity field. It
 * builds a dialog, so it has to run on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.main;

public final class ErrorDialogTask
  implements Runnable
{
  final main activity;
  private Exception error;

  public ErrorDialogTask(main mainActivity, Exception exception)
  {
    this.activity = mainActivity;
    this.error = exception;
  }

  @Override
  public final void run()
  {
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon).setTitle(R.string.sDialogTitle).setMessage(this.error.getMessage()).setPositiveButton(R.string.sRetry, new ErrorRetryListener(this)).setNegativeButton(R.string.sExit, new ErrorCancelListener(this)).show();
  }
}
