package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.component.ModulePageLayout;

public final class SearchBoxLayout extends LinearLayout {

	public EditText input;
	public TextView label;

	/**
	 * Inflates its layout into itself and keeps the input field and label for the caller.
	 */
	public SearchBoxLayout(ModulePageLayout ModulePageLayout, Context context) {
		super(context);
		inflate(context, 2130903112, this);
		this.input = ((EditText) findViewById(2131296554));
		this.label = ((TextView) findViewById(2131296553));
	}
}
