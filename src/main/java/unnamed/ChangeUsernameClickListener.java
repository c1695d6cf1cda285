/*
 * Click handler for the change-username submit button. It keeps the layout, the password field and
 * the new-name field, and each click starts a new background thread running ChangeUsernameTask,
 * which reads those fields through it. The activity argument is not stored.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2749879.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener
{
ChangeUsernameClickListener(ChangeUsernameLayout layout,ChangeUsernameActivity activity,EditText passwordField,EditText newNameField)
{
	super();
	this.layout=layout;
	this.passwordField = passwordField;
	this.newNameField = newNameField;
	return;
}

final ChangeUsernameLayout layout;
final EditText passwordField;
final EditText newNameField;
@Override
public final void onClick(View view){
new Thread(new ChangeUsernameTask(this)).start();
}

}
