/*
 * Background work for a password change. It reads both fields, posts them as a URL-encoded form to
 * the passport UserPswEdit page, and parses the reply into a BindResult. The server's message is
 * handed to the activity's Handler as a PasswordMessageRunnable. On success, the saved password in
 * the login preferences is blanked and the activity finishes. Any exception, from the network call
 * or parsing, is posted to the same Handler as a PasswordErrorRunnable instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2749879.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable
{
ChangePasswordTask(ChangePasswordClickListener listener)
{
	super();
	this.listener = listener;
	return;
}

final ChangePasswordClickListener listener;

@Override
public final void run()
{
	try
        {
	String oldPassword = listener.oldPasswordField.getText().
		toString();
	String newPassword = listener.newPasswordField.getText().
	toString();
	ChangePasswordActivity activity = this.listener.layout.activity;
	String urlStr = AppConfig.getServerUrl(activity, "") + 
		"/passport/UserPswEdit." + AppConfig.pageExtension + 
		"?" + AppConfig.getCommonParams(activity);
	// Both passwords go in the POST body, not the URL; each is URL-encoded so characters such as &
	// or = cannot split the form fields.
	String form = "OldPassWord=" + URLEncoder.encode(oldPassword) + 
		"&NewPassWord=" + URLEncoder.encode(newPassword);
	BindResult result=new BindResult(HttpHelper.post(activity, urlStr, form));
	// Posted before the success check, so the server's message is passed on for both success and
	// refusal.
	ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new PasswordMessageRunnable(this, result.status.message));
	if(result.status.success){
		SharedPreferences preference=this.listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed =preference.edit();
		ed.putString("password",  "");
		ed.commit();
		this.listener.layout.activity.finish();
	}
        }catch(Exception e){
        	ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new PasswordErrorRunnable(this,e));
        }
}

}
