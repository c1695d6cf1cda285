package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;

public final class ItemLayout extends LinearLayout
{
public ItemLayout(BaseActivity activity, Context settin)
{
	super(settin);
	inflate(settin, 2130903201, this);
	innerView=findViewById(R.id.content_layout_loading_view);
	this.label=((TextView)findViewById(2131296943));
	return;
}

public View innerView;
public TextView label;
}
