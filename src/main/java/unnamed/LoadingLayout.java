/*
 * Inflates the loading layout into this view and keeps its loading view and text label in public
 * fields, so the owner can show, hide or relabel them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;

public final class LoadingLayout extends LinearLayout
{
public LoadingLayout(BaseActivity activity, Context context)
{
	super(context);
	// Passing this as root attaches the inflated children here, so the findViewById calls below
	// find them.
	inflate(context, R.layout.content_layout_loading, this);
	loadingView=findViewById(R.id.content_layout_loading_view);
	this.label=findViewById(R.id.content_layout_loading_text);
	return;
}

public View loadingView;
public TextView label;
}
