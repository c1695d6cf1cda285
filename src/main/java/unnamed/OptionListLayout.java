/*
 * Root view of the options screen. It inflates option_index into itself, gives the list to the
 * activity with one-pixel dividers, and loads the options after optionList is assigned.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client2749879.OptionListActivity;
import cn.zhui.client2749879.R;

public final class OptionListLayout extends RelativeLayout {

	public OptionListLayout(OptionListActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.option_index, this);
		activity.optionList = findViewById(R.id.option_list);
		activity.optionList.setDividerHeight(1);
		OptionListActivity.loadOptions(activity);
	}
}
