package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2749879.main;

final class ReloadDialogListener
  implements DialogInterface.OnClickListener
{
  private ReloadHost host;

  ReloadDialogListener(ReloadHost reloadHost)
  {
    this.host = reloadHost;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ApiClient.log("loadContent Start 5");
    main.setLoading(this.host.owner.activity, true);
    new Thread(main.contentLoader(this.host.owner.activity)).start();
  }
}
