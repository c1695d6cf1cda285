/*
 * One option-list row: its label and a type that picks its click action.
 */
package unnamed;

import cn.zhui.client2749879.OptionListActivity;

public final class OptionItem {

	String text = "";

	int type = 0;

	public OptionItem(OptionListActivity activity, String text,
			int type) {
		this.text = text;
		this.type = type;
	}
}
