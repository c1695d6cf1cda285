package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2749879.ManageAccountActivity;

public final class ManageAccountLayout extends RelativeLayout
{
public ManageAccountLayout(ManageAccountActivity p1, Context settin){
	super(settin);
	this.activity=p1;
	inflate(settin, 2130903137, this);
	p1.listView = ((ListView)findViewById(2131296590));
	p1.listView.setDividerHeight(1);
	String strs[]={
			p1.getString(2131165346), p1.getString(2131165347), p1.getString(2131165348), p1.getString(2131165349)} ;
	p1.listView.setAdapter(new ArrayAdapter(p1, android.R.layout.simple_list_item_1,strs));
	p1.listView.setOnItemClickListener(new ManageAccountItemClickListener(this,p1));
	p1.setHeaderTitle(getResources().getString(2131165280),null);
	return;
}
final ManageAccountActivity activity;
}
