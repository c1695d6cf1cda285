package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2749879.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout
{
public ChangePasswordLayout(ChangePasswordActivity p1, Context settin)
{
	super(settin);
	this.activity=p1;
	inflate(settin, 2130903063, this);
	EditText editText_old_pass=(EditText)findViewById(2131296344);
	EditText editText_new_pass=(EditText)findViewById(2131296345);
	((TextView)findViewById(2131296346)).setOnClickListener(new ChangePasswordClickListener(this,p1,editText_old_pass,editText_new_pass));
	p1.setHeaderTitle(getResources().getString(2131165347),null);
	return;
}

final ChangePasswordActivity activity;
}
