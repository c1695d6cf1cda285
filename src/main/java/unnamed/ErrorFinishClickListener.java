/*
 * Negative-button handler for the load-error dialog. It finishes the host activity of the detail
 * view, which it reaches through the error runnable and the HTML loader that runnable holds.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.view.WeiboDetailPageView;

final class ErrorFinishClickListener
  implements android.content.DialogInterface.OnClickListener
{
  private LoadErrorDialogRunnable dialogRunnable = null;
  
  ErrorFinishClickListener(LoadErrorDialogRunnable dialogRunnable)
  {
    this.dialogRunnable = dialogRunnable;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    WeiboDetailPageView.getHostActivity(dialogRunnable.loader.view).finish();
  }
}
