/*
 * Positive button of the update notice: it records the notice ID and check date in the activity's
 * notify preferences. It then opens the notice URL with an ACTION_VIEW intent, unless the URL is
 * empty.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2749879.main;

final class UpdateNoticeConfirmListener
  implements DialogInterface.OnClickListener
{
  private UpdateNoticeDialog dialog;

  UpdateNoticeConfirmListener(UpdateNoticeDialog noticeDialog)
  {
    this.dialog = noticeDialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    main.notifyPrefs(this.dialog.activity).putString("NotifyLastID", this.dialog.id);
    main.notifyPrefs(this.dialog.activity).putString("NotifyLastCheckDate", this.dialog.date);
    if (!this.dialog.url.equals(""))
    {
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.dialog.url));
      this.dialog.activity.startActivity(intent);
    }
  }
}
