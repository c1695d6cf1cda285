/*
 * Builds the user-info screen from the userinfo layout using the "login" preferences. It shows the
 * stored user name, a masked password, and a logout label whose click handling depends on whether
 * a login string is stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.UserInfoActivity;

public final class UserInfoView extends RelativeLayout
{
	final UserInfoActivity activity;
	
	public UserInfoView(UserInfoActivity activity, Context context)
	{
		super(context);
		this.activity = activity;

	    inflate(context, R.layout.userinfo, this);
	    	    
	    this.activity.setHeaderTitle(getResources().getString(R.string.userinfo), null);
		
	    SharedPreferences sp = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		String username = sp.getString("username", ""); 
		String password = sp.getString("password", "");
		
		TextView txtUserAccount = findViewById(R.id.txtUserAccount);
		txtUserAccount.setText(activity.getString(R.string.username) + "：" + username);
		
		TextView txtUserPassword = findViewById(R.id.txtUserPassword);
		
		// An empty stored password is shown as the anonymous label and any other as six asterisks,
		// so the stored password itself is never displayed.
		if("".equals(password))
			password = activity.getString(R.string.anonymous);
		else
			password = "******";
			
		txtUserPassword.setText(activity.getString(R.string.password) + "：" + password);
		
	    TextView txtLogout = findViewById(R.id.logout);
		SharedPreferences preferences = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		
		String loginStr = preferences.getString("loginstr", "");

		// Without a login string the label reads as a login prompt instead; LogoutClickListener
		// gets the same value to choose its dialog.
		if(loginStr.equals(""))
		{
			txtLogout.setText(getResources().getString(R.string.LoginLabel));
		}
	    
		txtLogout.setOnClickListener(new LogoutClickListener(this, activity, loginStr));
	}
}
