/*
 * Runnable posted by SpinnerSelectListener that shows a server status message as a long toast on
 * the ActionView's activity, which needs the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2749879.view.ActionView;

final class ToastMessageTask
  implements Runnable
{
  private SpinnerSelectListener listener;
  private String message;

  ToastMessageTask(SpinnerSelectListener selectListener, String text)
  {
    this.listener = selectListener;
    this.message = text;
  }

  @Override
  public final void run()
  {
    Toast.makeText(ActionView.getActivity(this.listener.view), this.message, Toast.LENGTH_LONG).show();
  }
}
