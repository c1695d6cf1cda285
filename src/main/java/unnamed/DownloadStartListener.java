package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2749879.main;

public final class DownloadStartListener
  implements DownloadListener
{
  final main activity;

  public DownloadStartListener(main mainActivity)
  {
    this.activity = mainActivity;
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
    new AlertDialog.Builder(this.activity).setIcon(2130837662).setTitle(2131165224).setMessage(2131165370).setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
  }
}
