package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.WeiboDetailPageView;

/**
 * Retry button. It runs the view's load task on a new thread and shows the progress dialog again.
 */
final class ErrorRetryClickListener
  implements android.content.DialogInterface.OnClickListener
{
  private LoadErrorDialogRunnable owner = null;
  
  ErrorRetryClickListener(LoadErrorDialogRunnable dialogRunnable)
  {
    this.owner = dialogRunnable;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(WeiboDetailPageView.getLoadTask(owner.loader.view)).start();
    WeiboDetailPageView.getProgressDialog(this.owner.loader.view).show();
  }
}
