/*
 * Submit handler for the login form. It reads and trims the username and password, and when both
 * are present it starts a LoginTask with them on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2749879.LoginActivity;

final class LoginClickListener implements View.OnClickListener
{
LoginClickListener(LoginLayout layout,LoginActivity activity,EditText usernameField,EditText passwordField)
{
	super();
	this.layout=layout;
	this.usernameField = usernameField;
	this.passwordField = passwordField;
	return;
}

final LoginLayout layout;
private EditText usernameField;
private EditText passwordField;

@Override
public final void onClick(View view){
	String username = this.usernameField.getText().toString().trim();
	String password = this.passwordField.getText().toString().trim();
	// Clicks with either field empty after trimming make no request; for example, a password of
	// three spaces trims to "" and nothing starts.
	if ((username != null) && (password != null) && 
			!username.equals("") && !password.equals(""))
		new Thread(new LoginTask(this, username, password)).start();
}

}
