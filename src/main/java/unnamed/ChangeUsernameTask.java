/*
 * Background work for a username change. It sends the URL-encoded new name in the query string and
 * the password in the POST body to the passport UserNameEdit page, then parses the reply into a
 * LoginResult. The server's message is always posted to the activity's Handler. On success, the
 * returned login string and new name are stored and the activity finishes. Any exception is posted
 * as a UsernameErrorRunnable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2749879.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask implements Runnable
{
ChangeUsernameTask(ChangeUsernameClickListener listener)
{
	super();
	this.listener = listener;
	return;
}

final ChangeUsernameClickListener listener;
@Override
public final void run()
{
	try
        {
	String password = listener.passwordField.getText().
		toString();
	String newName = listener.newNameField.getText().
	toString();
	ChangeUsernameActivity activity = this.listener.layout.activity;
	String urlStr = AppConfig.getServerUrl(activity, "") + 
		"/passport/UserNameEdit." + AppConfig.pageExtension + 
		"?NewUserName=" + URLEncoder.encode(newName) + 
		AppConfig.getCommonParams(activity);
	LoginResult result=new LoginResult(HttpHelper.post(activity, urlStr, "PassWord=" + URLEncoder.encode(password)));
	ChangeUsernameActivity.getHandler(this.listener.layout.activity).post(new UsernameMessageRunnable(this, result.status.message));
	if(result.status.success){
		// The new login string replaces AppConfig.loginString in memory and is also written with
		// the new username to the login preferences, keeping both copies in step.
		AppConfig.loginString = result.loginString;
		SharedPreferences preference=this.listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed =preference.edit();
		ed.putString("loginstr",  result.loginString);
		ed.putString("username", newName);
		ed.commit();
		this.listener.layout.activity.finish();
	}
        }catch(Exception e){
        	ChangeUsernameActivity.getHandler(this.listener.layout.activity).post(new UsernameErrorRunnable(this,e));
        }
}

}
