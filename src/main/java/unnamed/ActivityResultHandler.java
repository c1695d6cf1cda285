/*
 * Forwards a successful activity result to an ActionView, or parks it on the view when the view
 * has not finished loading. A parked result is stored as request code, result code and intent,
 * with the pending flag set. Results other than RESULT_OK are dropped.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client2749879.view.ActionView;

public final class ActivityResultHandler
  implements ActivityResultListener
{
  private ActionView view;

  public ActivityResultHandler(ActionView actionView)
  {
    this.view = actionView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == Activity.RESULT_OK)
    {
      if (!ActionView.isLoaded(this.view))
      {
        // Keep the result until the view is ready to handle it
        ActionView.setRequestCode(this.view, requestCode);
        ActionView.setResultCode(this.view, resultCode);
        ActionView.setResultIntent(this.view, data);
        ActionView.setPending(this.view, true);
      }
      else
      {
        ActionView.setPending(this.view, false);
        this.view.onActivityResult(requestCode, resultCode, data);
      }
    }
  }
}
