package unnamed;

import android.app.AlertDialog;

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
    new AlertDialog.Builder(this.activity).setIcon(2130837662).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ErrorRetryListener(this)).setNegativeButton(2131165272, new ErrorCancelListener(this)).show();
  }
}
