/*
 * Positive-button handler for the load-error dialog. It restarts the view's load task on a new
 * thread and shows the progress dialog again, because the failed HTML load dismissed it before
 * posting the error dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.WeiboDetailPageView;

final class ErrorRetryClickListener
  implements android.content.DialogInterface.OnClickListener
{
  private LoadErrorDialogRunnable dialogRunnable = null;
  
  ErrorRetryClickListener(LoadErrorDialogRunnable dialogRunnable)
  {
    this.dialogRunnable = dialogRunnable;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(WeiboDetailPageView.getLoadTask(dialogRunnable.loader.view)).start();
    WeiboDetailPageView.getProgressDialog(this.dialogRunnable.loader.view).show();
  }
}
