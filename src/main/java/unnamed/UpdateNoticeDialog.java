/*
 * Runnable that shows a notice dialog and holds the data its buttons need. The URL, ID and date
 * are package-visible, so UpdateNoticeConfirmListener can read them when the positive button is
 * pressed. The message is used only here.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.main;

public final class UpdateNoticeDialog
  implements Runnable
{
  final main activity;
  final String url;
  final String id;
  final String date;
  private String message;

  public UpdateNoticeDialog(main mainActivity, String noticeUrl, String noticeMessage, String noticeId, String checkDate)
  {
    this.activity = mainActivity;
    this.url = noticeUrl;
    this.message = noticeMessage;
    this.id = noticeId;
    this.date = checkDate;
  }

  @Override
  public final void run()
  {
    String positiveText = this.activity.getString(R.string.NoticeView);
    String negativeText = this.activity.getString(R.string.NoticeLater);
    // With no URL there is nothing to open, so the NoticeOK and NoticeClose strings replace
    // NoticeView and NoticeLater as button labels.
    if (this.url.equals(""))
    {
      positiveText = this.activity.getString(R.string.NoticeOK);
      negativeText = this.activity.getString(R.string.NoticeClose);
    }
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon).setTitle(R.string.NoticeTitle).setMessage(this.message).setPositiveButton(positiveText, new UpdateNoticeConfirmListener(this)).setNegativeButton(negativeText, new UpdateNoticeCancelListener(this)).show();
  }
}
