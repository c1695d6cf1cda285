/*
 * Submits a registration from a worker thread. It builds the request URL from the user name, the
 * optional phone and email, and the common parameters, sends the password in the POST body, and
 * parses the reply as a LoginResult. On success it stores the login string globally and in the
 * "login" preferences, then finishes the activity with RESULT_OK. Otherwise it shows the server's
 * message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.RegActivity;

import java.net.URLEncoder;

final class RegRequestTask implements Runnable
{
	private RegSubmitListener listener;

	private String userName;
	private String passWord;
	private String phone;
	private String email;
	
	RegRequestTask(RegSubmitListener listener, String userName, String passWord, String phone, String email) 
	{
		this.listener = listener;
		this.userName = userName;
		this.passWord = passWord;
		this.phone = phone;
		this.email = email;
	}

	@Override
	public final void run() 
	{	
		try
		{
			RegActivity activity = this.listener.view.activity;
	    	String url = AppConfig.getServerUrl(activity, "") + "/passport/UserReg." + AppConfig.pageExtension + "?UserName=" + URLEncoder.encode(userName) + AppConfig.getCommonParams(activity);
	    	
	    	// Phone and email are added only when non-empty, so blank optional fields send no
	    	// parameter at all.
	    	if (phone != null && !phone.equals(""))
	    	{
	    		url += "&UserPhone=" + URLEncoder.encode(phone);
	    	}
	    	
	    	if (email != null && !email.equals(""))
	    	{
	    		url += "&UserEmail=" + URLEncoder.encode(email);
	    	}
	    	
			// Only the password goes in the POST body; all other fields travel in the query
			// string.
			LoginResult result = new LoginResult(HttpHelper.post(activity, url, "PassWord=" + URLEncoder.encode(passWord)));

	    	if (result.status.success)
	    	{
	    		AppConfig.loginString = result.loginString;
				SharedPreferences preferences = this.listener.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
		    	editor.putString("loginstr", result.loginString);
				editor.putString("username", this.userName);
				editor.putString("password", "");
				editor.commit();
				// The caller receives RESULT_OK only after the preferences are committed, so it
				// can read the new login right away.
				this.listener.view.activity.setResult(Activity.RESULT_OK);
				this.listener.view.activity.finish();
	    	}
	    	else
	    		RegActivity.showMessage(activity, result.status.message);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			// Exceptions show the RequestError text followed by the exception's message.
			RegActivity.showMessage(this.listener.view.activity, this.listener.view.activity.getString(R.string.RequestError) + ex.getMessage());
		}
	}
}
