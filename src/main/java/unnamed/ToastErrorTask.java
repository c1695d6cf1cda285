/*
 * Runnable posted to the UI thread by SpinnerSelectListener that shows an exception's message as a
 * long toast in the listener's ActionView activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2749879.view.ActionView;

final class ToastErrorTask
  implements Runnable
{
  private SpinnerSelectListener listener;
  private Exception error;

  ToastErrorTask(SpinnerSelectListener selectListener, Exception exception)
  {
    this.listener = selectListener;
    this.error = exception;
  }

  @Override
  public final void run()
  {
    Toast.makeText(ActionView.getActivity(this.listener.view), this.error.getMessage(), Toast.LENGTH_LONG).show();
  }
}
