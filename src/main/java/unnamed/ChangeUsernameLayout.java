package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2749879.ChangeUsernameActivity;

public final class ChangeUsernameLayout extends RelativeLayout
{
public ChangeUsernameLayout(ChangeUsernameActivity p1, Context settin)
{
	super(settin);
	this.activity=p1;
	inflate(settin, 2130903057, this);
	EditText editText_password=(EditText)findViewById(2131296328);
	EditText editText_new_username=(EditText)findViewById(2131296329);
	((TextView)findViewById(2131296331)).setOnClickListener(new ChangeUsernameClickListener(this,p1,editText_password,editText_new_username));
	p1.setHeaderTitle(getResources().getString(2131165346),null);
	return;
}

final ChangeUsernameActivity activity;
}
