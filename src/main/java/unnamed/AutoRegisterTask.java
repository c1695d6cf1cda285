/*
 * Registers an account automatically in the background and, on success, stores the returned
 * credentials and releases whoever waits on the main activity's login latch. doInBackground builds
 * the registration URL, parses the server reply into a RegResult and records its success flag and
 * message. onPostExecute then runs on the UI thread: it can show a dialog with the username and
 * password, saves both to the "login" preferences and notifies main. The latch is counted down
 * exactly once on either outcome, so waiters are not left blocked by this task.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.main;

public final class AutoRegisterTask extends AsyncTask
{
  Context context;
  RegResult result;
  private String title;
  private boolean success = false;

  public AutoRegisterTask(Context context)
  {
    this.context = context;
  }

  @Override
  protected final Object doInBackground(Object... params)
  {
    try
    {
      String url = AppConfig.getServerUrl(this.context, "") + "/passport/UserRegAuto." + AppConfig.pageExtension + "?DevName=" + this.context.getString(R.string.DevName) + AppConfig.getCommonParams(this.context);
      this.result = new RegResult(HttpHelper.request(this.context, url, 0, false, true));
      // If the request or parsing throws, success stays false and result may stay null;
      // onPostExecute uses both to pick its branch.
      this.success = this.result.status.success;
      this.title = this.result.status.message;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return this.success;
  }

  @Override
  protected final void onPostExecute(Object resultValue)
  {
    if (this.success)
    {
      AppConfig.loginString = this.result.loginString;
      String password = this.result.password;
      // The dialog is shown only when the HideRegDialog string resource is empty.
      if (this.context.getString(R.string.HideRegDialog).equals(""))
        new AlertDialog.Builder(this.context).setIcon(R.drawable.icon).setTitle(this.title).setMessage(this.context.getString(R.string.RegDialogHeader) + "：\n\n" + this.context.getString(R.string.RegUsernameLabel) + "：" + this.result.username + this.context.getString(R.string.RegPasswordLabel) + "：" + password + "\n\n" + this.context.getString(R.string.RegDialogFooter)).show();
      SharedPreferences.Editor editor = this.context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
      editor.putString("loginstr", this.result.loginString);
      editor.putString("username", this.result.username);
      editor.putString("password", password);
      editor.commit();
      main.registered = true;
      ApiClient.log("reg success");
      main.onRegistered(this.context);
      main.loginLatch().countDown();
      ApiClient.logDebug("ZhuiDebug", "latch.countDown()");
    }
    else if (this.result != null)
    {
      // The error task is posted only when the server replied; an exception before any reply shows
      // nothing.
      main.handler().post(new RegisterErrorTask(this));
    }
    if (!this.success)
      main.loginLatch().countDown();
    super.onPostExecute(resultValue);
  }
}
