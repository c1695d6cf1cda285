/*
 * Dialog button handler that opens LoginActivity from the host's user-info view activity. It sets
 * "isExtends" to true and uses request code 1, so the result returns to that activity's
 * onActivityResult.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2749879.LoginActivity;

final class LoginDialogListener
  implements DialogInterface.OnClickListener
{
  private LoginDialogHost host;

  LoginDialogListener(LoginDialogHost dialogHost)
  {
    this.host = dialogHost;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent();
    intent.setClass(this.host.userInfoView.activity, LoginActivity.class);
    intent.putExtra("isExtends", true);
    this.host.userInfoView.activity.startActivityForResult(intent, 1);
  }
}
