/*
 * Opens an account screen for a tapped list row. It builds an Intent for the activity matching the
 * row position and marks it with the isExtends extra. It then starts that screen from the layout's
 * activity. The activity constructor argument is not stored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2749879.ChangePasswordActivity;
import cn.zhui.client2749879.ChangeUsernameActivity;
import cn.zhui.client2749879.LoginActivity;
import cn.zhui.client2749879.ManageAccountActivity;
import cn.zhui.client2749879.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener
{
ManageAccountItemClickListener(ManageAccountLayout layout,ManageAccountActivity activity)
{
	super();
	this.layout=layout;
	return;
}

private ManageAccountLayout layout;

@Override
public final void onItemClick(AdapterView parent, View view, int position, long id)
{
	Intent intent=new Intent();
	// Positions follow the title order set in ManageAccountLayout: 0 opens ChangeUsernameActivity,
	// 1 ChangePasswordActivity, 2 LoginActivity (switch account) and 3 UserInfoActivity.
	switch (position){
	case 0:
		intent.setClass(layout.activity, ChangeUsernameActivity.class);
		break;
	case 1:
		intent.setClass(layout.activity, ChangePasswordActivity.class);
		break;
	case 2:
		intent.setClass(layout.activity, LoginActivity.class);
		break;
	case 3:
		intent.setClass(layout.activity, UserInfoActivity.class);
		break;
	}
	intent.putExtra("isExtends", true);
	layout.activity.startActivity(intent);
}

}
