/*
 * Click handler for the change-password submit button. It keeps the layout and both password
 * fields, and each click starts a new background thread running ChangePasswordTask, which reads
 * those fields through it. The activity argument is not stored; the task reaches the activity
 * through the layout.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2749879.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener
{
ChangePasswordClickListener(ChangePasswordLayout layout,ChangePasswordActivity activity,EditText oldPasswordField,EditText newPasswordField)
{
	super();
	this.layout=layout;
	this.oldPasswordField = oldPasswordField;
	this.newPasswordField = newPasswordField;
	return;
}

final ChangePasswordLayout layout;
final EditText oldPasswordField;
final EditText newPasswordField;
@Override
public final void onClick(View view){
	new Thread(new ChangePasswordTask(this)).start();
}

}
