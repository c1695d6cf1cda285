/*
 * Background login request. It sends the username in the query string and the password in the POST
 * body to the passport UserLogin page, and parses the reply into a LoginResult. A refusal is
 * posted to the activity's Handler as a LoginRefusedRunnable carrying the whole result. On
 * success, the login string is stored and the activity finishes with RESULT_OK. Any exception is
 * posted as a LoginErrorRunnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2749879.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable
{
LoginTask(LoginClickListener listener, String username, String password)
{
	super();
	this.listener = listener;
	this.username = username;
	this.password = password;
	return;
}

final LoginClickListener listener;
private String username;
private String password;
@Override
public final void run()
{
	try
	{
		LoginActivity activity = this.listener.layout.activity;
		// Both the username and the password are URL-encoded, so characters such as & or = stay
		// inside their own parameter.
		String urlStr = AppConfig.getServerUrl(activity, "") + 
			"/passport/UserLogin." + AppConfig.pageExtension + "?u=" + 
			URLEncoder.encode(username) + AppConfig.getCommonParams(activity);
		LoginResult result=new LoginResult(HttpHelper.post(activity, urlStr, "p=" + URLEncoder.encode(password)));
		if(!result.status.success){
			LoginActivity.getHandler(this.listener.layout.activity).post(new LoginRefusedRunnable(this, result));
		} else {
			// The login string is kept in AppConfig for later requests and saved with the
			// username, while the stored password is set to "", so only the login string is
			// persisted for the session.
			AppConfig.loginString = result.loginString;
			SharedPreferences preference=this.listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = preference.edit();
			ed.putString("loginstr",  result.loginString);
			ed.putString("username", username);
			ed.putString("password",  "");
			ed.commit();
			this.listener.layout.activity.setResult(Activity.RESULT_OK);
			this.listener.layout.activity.finish();
		}
	} catch(Exception e){
		LoginActivity.getHandler(this.listener.layout.activity).post(new LoginErrorRunnable(this,e));
	}
    return;
}

}
