/*
 * Builds the change-username screen. It inflates R.layout.change_username into itself, finds the
 * password and new-name fields and wires the submit button to a ChangeUsernameClickListener. It
 * also sets the header title. The activity is kept in a field so ChangeUsernameTask can reach it
 * through the listener.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.zhui.client2749879.ChangeUsernameActivity;
import cn.zhui.client2749879.R;

public final class ChangeUsernameLayout extends RelativeLayout
{
public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context)
{
	super(context);
	this.activity=activity;
	inflate(context, R.layout.change_username, this);
	EditText passwordField=findViewById(R.id.cu_password);
	EditText newNameField=findViewById(R.id.cu_new_name);
	findViewById(R.id.cu_submit).setOnClickListener(new ChangeUsernameClickListener(this,activity,passwordField,newNameField));
	activity.setHeaderTitle(getResources().getString(R.string.ChangeUsernameTitle),null);
	return;
}

final ChangeUsernameActivity activity;
}
