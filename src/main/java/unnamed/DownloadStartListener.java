/*
 * Intercepts WebView download requests and asks the user to confirm first. The confirm button gets
 * the download URL through DownloadConfirmListener, and the cancel button has its own listener.
 * Both listeners hold this object, which lets them reach the main activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2749879.R;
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
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon).setTitle(R.string.sDialogTitle).setMessage(R.string.DownloadConfirm).setPositiveButton(R.string.sOK, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.sCancel, new DownloadCancelListener(this)).show();
  }
}
