/*
 * Inflates the search module layout into this LinearLayout and exposes its text input and the
 * search button label as public fields for listeners to use.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.component.ModulePageLayout;
import cn.zhui.client2749879.R;

public final class SearchBoxLayout extends LinearLayout {

	public EditText input;
	public TextView label;

	public SearchBoxLayout(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_search, this);
		this.input = ((EditText) findViewById(R.id.module_search_input));
		this.label = ((TextView) findViewById(R.id.module_search_button));
	}
}
