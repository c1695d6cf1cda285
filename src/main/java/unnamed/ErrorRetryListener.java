/*
 * Retry button of the error dialog: it marks the main activity as loading, then starts the
 * activity's content loader on a new thread so the load runs off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.main;

final class ErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask task;

  ErrorRetryListener(ErrorDialogTask dialogTask)
  {
    this.task = dialogTask;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ApiClient.log("loadContent Start 4");
    main.setLoading(this.task.activity, true);
    new Thread(main.contentLoader(this.task.activity)).start();
  }
}
