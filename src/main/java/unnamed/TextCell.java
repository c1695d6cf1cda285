/*
 * A row view that inflates the text cell layout and styles its FrameTextView from an ItemStyle. It
 * sets a per-column width for display modes above 1 and chooses the selected or normal frame and
 * text color. It also applies a fixed 15 text size and 10 padding, and a gravity taken from the
 * alignment.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.zhui.client2749879.component.FrameTextView;
import cn.zhui.client2749879.component.ModulePageLayout;
import cn.zhui.client2749879.R;

public final class TextCell extends LinearLayout {
	public FrameTextView label;

	public TextCell(ModulePageLayout layout, Context context, ItemStyle itemStyle,
			boolean isSelect) {
		super(context);
		inflate(context, R.layout.module_text_cell, this);

		this.label = ((FrameTextView) findViewById(R.id.module_text_cell));

		ViewGroup.LayoutParams layoutParams;
		if ((itemStyle.columnCount > 0) && (itemStyle.displayMode > 1)) {
			layoutParams = this.label.getLayoutParams();
			// Example: content width 320 with 3 columns gives (320 - 20) / 3 - 3 = 97 under
			// integer division. A column count of 0 skips this block, so there is no division by
			// zero.
			layoutParams.width = (ModulePageLayout.getContentWidth(layout) - 20) / itemStyle.columnCount - 3;
			if (itemStyle.displayMode == 3)
				this.label.setSingleLine(true);
		}
		// Selected cells use style variant 1 and others use variant 2, together with the layout's
		// frame width.
		this.label.applyStyle(itemStyle, isSelect ? 1 : 2, ModulePageLayout.getFrameWidth(layout));
		if (isSelect) {
			this.label.setTextColor(itemStyle.selectedTextColor);
		} else
			this.label.setTextColor(itemStyle.textColor);
		// The fixed size and padding are applied after applyStyle, so they replace any size or
		// padding it set.
		this.label.setTextSize(15.0F);
		this.label.setPadding(10, 10, 10, 10);
		// Alignments 1 to 3 centre the text, or centre it vertically at the left or the right. Other
		// values keep the layout's gravity.
		switch (itemStyle.alignment) {
		case 1:
			this.label.setGravity(Gravity.CENTER);
			break;
		case 2:
			this.label.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			break;
		case 3:
			this.label.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		}
	}
}
