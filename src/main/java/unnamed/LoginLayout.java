/*
 * Builds the login screen. It inflates R.layout.login into itself, finds the username and password
 * fields and wires the submit button to a LoginClickListener. It also sets the header title. The
 * activity is kept in a field so LoginTask can reach it through the listener.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.zhui.client2749879.LoginActivity;
import cn.zhui.client2749879.R;

public final class LoginLayout extends RelativeLayout
{
public LoginLayout(LoginActivity activity, Context context)
{
	super(context);
	this.activity=activity;
	inflate(context, R.layout.login, this);
	EditText usernameField=findViewById(R.id.login_name);
	EditText passwordField=findViewById(R.id.login_password);
	findViewById(R.id.login_submit).setOnClickListener(new LoginClickListener(this,activity,usernameField,passwordField));
	activity.setHeaderTitle(getResources().getString(R.string.LoginTitle),null);
	return;
}

final LoginActivity activity;
}
