package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.zhui.client2749879.LoginActivity;
import cn.zhui.client2749879.R;

public final class LoginLayout extends RelativeLayout
{
public LoginLayout(LoginActivity p1, Context settin)
{
	super(settin);
	this.activity=p1;
	inflate(settin, R.layout.login, this);
	EditText editText_login_name=(EditText)findViewById(R.id.login_name);
	EditText editText_passwd=(EditText)findViewById(R.id.login_password);
	findViewById(R.id.login_submit).setOnClickListener(new LoginClickListener(this,p1,editText_login_name,editText_passwd));
	p1.setHeaderTitle(getResources().getString(R.string.LoginTitle),null);
	return;
}

final LoginActivity activity;
}
