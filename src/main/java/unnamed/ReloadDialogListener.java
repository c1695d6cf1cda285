/*
 * Reload button handler: through the task's loader it reaches the main activity, marks it as
 * loading and runs the content loader on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.main;

final class ReloadDialogListener
  implements DialogInterface.OnClickListener
{
  private ReloadDialogTask task;

  ReloadDialogListener(ReloadDialogTask reloadTask)
  {
    this.task = reloadTask;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ApiClient.log("loadContent Start 5");
    main.setLoading(this.task.loader.activity, true);
    new Thread(main.contentLoader(this.task.loader.activity)).start();
  }
}
