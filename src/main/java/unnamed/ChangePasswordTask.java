package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client2749879.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable
{
ChangePasswordTask(ChangePasswordClickListener p1)
{
	super();
	listener = p1;
	return;
}

final ChangePasswordClickListener listener;

@Override
public final void run()
{
	try
        {
	String s_oldPass = listener.oldPasswordField.getText().
		toString();
	String s_newPass = listener.newPasswordField.getText().
	toString();
	ChangePasswordActivity activity = this.listener.layout.activity;
	String urlStr = AppConfig.getServerUrl(activity, "") + 
		"/passport/UserPswEdit." + AppConfig.pageExtension + 
		"?OldPassWord=" + URLEncoder.encode(s_oldPass) + 
		"&NewPassWord=" + URLEncoder.encode(s_newPass) + 
		AppConfig.getCommonParams(activity);
	BindResult result=new BindResult(HttpHelper.request(activity, urlStr, 0, false, true));
	String msg = result.status.message;
	ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new PasswordMessageRunnable(this, msg));
	if(result.status.success){
		SharedPreferences preference=this.listener.layout.activity.getSharedPreferences("login", 0);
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
