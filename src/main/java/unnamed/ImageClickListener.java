/*
 * Opens ImageViewDialogActivity when an image in an ActionView is clicked. The entry's source ID
 * is passed as the "SourceID" extra, and the activity is started from the view's host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2749879.ImageViewDialogActivity;
import cn.zhui.client2749879.view.ActionView;

public final class ImageClickListener
  implements View.OnClickListener
{
  private ActionView view;
  private ActionEntry entry;

  public ImageClickListener(ActionView actionView, ActionEntry actionEntry)
  {
    this.view = actionView;
    this.entry = actionEntry;
  }

  @Override
  public final void onClick(View clickedView)
  {
    Intent intent = new Intent(ActionView.getActivity(this.view), ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.entry.sourceId);
    ActionView.getActivity(this.view).startActivity(intent);
  }
}
