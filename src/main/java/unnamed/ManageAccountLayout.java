/*
 * Builds the account-management screen. It inflates manage_account and stores the found ListView
 * on the activity. It fills the list with four titles through a one-line-per-item ArrayAdapter and
 * routes taps to ManageAccountItemClickListener. It also sets the header title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import cn.zhui.client2749879.ManageAccountActivity;
import cn.zhui.client2749879.R;

public final class ManageAccountLayout extends RelativeLayout
{
public ManageAccountLayout(ManageAccountActivity activity, Context context){
	super(context);
	this.activity=activity;
	inflate(context, R.layout.manage_account, this);
	activity.listView = findViewById(R.id.manage_list);
	activity.listView.setDividerHeight(1);
	// The order of these titles must match the position switch in ManageAccountItemClickListener;
	// reordering them here without changing it would open the wrong screen.
	String titles[]={
			activity.getString(R.string.ChangeUsernameTitle), activity.getString(R.string.ChangePasswordTitle), activity.getString(R.string.SwitchAccount), activity.getString(R.string.AccountInfo)} ;
	activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1,titles));
	activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this,activity));
	activity.setHeaderTitle(getResources().getString(R.string.ManageAccountTitle),null);
	return;
}
final ManageAccountActivity activity;
}
