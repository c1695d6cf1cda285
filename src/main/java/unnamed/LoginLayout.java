package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2749879.LoginActivity;

public final class LoginLayout extends RelativeLayout
{
public LoginLayout(LoginActivity p1, Context settin)
{
	super(settin);
	this.activity=p1;
	inflate(settin, 2130903100, this);
	EditText editText_login_name=(EditText)findViewById(2131296393);
	EditText editText_passwd=(EditText)findViewById(2131296519);
	((TextView)findViewById(2131296520)).setOnClickListener(new LoginClickListener(this,p1,editText_login_name,editText_passwd));
	p1.setHeaderTitle(getResources().getString(2131165353),null);
	return;
}

final LoginActivity activity;
}
