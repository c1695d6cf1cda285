package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2749879.LoginActivity;

final class LoginClickListener implements View.OnClickListener
{
LoginClickListener(LoginLayout layout,LoginActivity activity,EditText editTextLogin,EditText editTextPass)
{
	super();
	this.layout=layout;
	this.usernameField = editTextLogin;
	this.passwordField = editTextPass;
	return;
}

final LoginLayout layout;
private EditText usernameField;
private EditText passwordField;

@Override
public final void onClick(View view){
	String s_username = this.usernameField.getText().toString().trim();
	String s_password = this.passwordField.getText().toString().trim();
	if ((s_username != null) && (s_password != null) && 
			!s_username.equals("") && !s_password.equals(""))
		new Thread(new LoginTask(this, s_username, s_password)).start();
}

}
