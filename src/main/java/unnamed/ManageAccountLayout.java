package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2749879.ManageAccountActivity;
import cn.zhui.client2749879.R;

public final class ManageAccountLayout extends RelativeLayout
{
public ManageAccountLayout(ManageAccountActivity p1, Context settin){
	super(settin);
	this.activity=p1;
	inflate(settin, R.layout.manage_account, this);
	p1.listView = ((ListView)findViewById(R.id.manage_list));
	p1.listView.setDividerHeight(1);
	String strs[]={
			p1.getString(R.string.ChangeUsernameTitle), p1.getString(R.string.ChangePasswordTitle), p1.getString(R.string.SwitchAccount), p1.getString(R.string.AccountInfo)} ;
	p1.listView.setAdapter(new ArrayAdapter(p1, android.R.layout.simple_list_item_1,strs));
	p1.listView.setOnItemClickListener(new ManageAccountItemClickListener(this,p1));
	p1.setHeaderTitle(getResources().getString(R.string.ManageAccountTitle),null);
	return;
}
final ManageAccountActivity activity;
}
