/*
 * Builds the change-password screen. It inflates R.layout.change_password into itself, finds the
 * old and new password fields and wires the submit button to a ChangePasswordClickListener. It
 * also sets the activity's header title. The activity is kept in a field so ChangePasswordTask can
 * reach it through the listener.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.zhui.client2749879.ChangePasswordActivity;
import cn.zhui.client2749879.R;

public final class ChangePasswordLayout extends RelativeLayout
{
public ChangePasswordLayout(ChangePasswordActivity activity, Context context)
{
	super(context);
	this.activity=activity;
	inflate(context, R.layout.change_password, this);
	EditText oldPasswordField=findViewById(R.id.cp_old_password);
	EditText newPasswordField=findViewById(R.id.cp_new_password);
	findViewById(R.id.cp_submit).setOnClickListener(new ChangePasswordClickListener(this,activity,oldPasswordField,newPasswordField));
	activity.setHeaderTitle(getResources().getString(R.string.ChangePasswordTitle),null);
	return;
}

final ChangePasswordActivity activity;
}
