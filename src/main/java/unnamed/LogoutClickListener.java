/*
 * Reacts to the logout label on the user-info screen. With a stored login string it asks for
 * confirmation to log out; with an empty one it offers login, registration or cancel instead. Each
 * dialog button gets a listener that holds this object.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.UserInfoActivity;

final class LogoutClickListener extends LoginDialogHost implements View.OnClickListener
{
	final UserInfoView view;

	private String loginStr;

	LogoutClickListener(UserInfoView view, UserInfoActivity activity, String loginstr) 
	{ 
		this.view = view;
		// userInfoView is a field inherited from LoginDialogHost, set here so that state carries
		// the view.
		this.userInfoView = view;
		this.loginStr = loginstr;
	}

	@Override
	public final void onClick(View view) 
	{	
		// loginStr is the value read from preferences when UserInfoView was built, so it does not
		// change while that view lives.
		if (!loginStr.equals(""))
		{
			new AlertDialog.Builder(this.view.activity)
			.setIcon(R.drawable.alert)
			.setTitle(R.string.dialog_title)
			.setMessage(R.string.exit)
			.setPositiveButton(R.string.btn_logout,new UserLogoutDialogListener(this))
			.setNegativeButton(R.string.btn_return,new LogoutCancelDialogListener(this))
			.show();

        }
        else
        {
        	new AlertDialog.Builder(this.view.activity)
			.setIcon(R.drawable.alert)
			.setTitle(R.string.dialog_title)
			.setMessage(this.view.activity.getString(R.string.exitlogin))
			.setPositiveButton(R.string.btn_login, new LoginDialogListener(this))
			.setNeutralButton(R.string.btn_reg, new RegisterDialogListener(this))
			.setNegativeButton(R.string.sCancel, new LoginCancelDialogListener(this))
			.show();
        }
	}
}
