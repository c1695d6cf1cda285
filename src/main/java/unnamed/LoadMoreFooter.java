/*
 * A footer view for a list, built by inflating load_more_footer and keeping its inner footer
 * block, end indicator and status text. setState picks which of those show and which hint string
 * appears. The margin, collapse and expand methods resize only the inner footer block, through its
 * LinearLayout.LayoutParams. The list passed to the constructor is not kept.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.component.XListView;

public final class LoadMoreFooter extends LinearLayout {

	private View footerLayout;
	private View endIndicator;
	private TextView statusText;
	private Context context;

	/**
	 * Creates the footer view shown below the given list.
	 */
	public LoadMoreFooter(XListView list, Context context) {
		super(context);
		this.context = context;
		LayoutInflater factory = LayoutInflater.from(this.context);
		LinearLayout layout = (LinearLayout) factory.inflate(
				R.layout.load_more_footer, null);
		addView(layout);
		// The inflated root is the only child; it fills the footer's width and takes the height of
		// its content.
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		footerLayout = layout.findViewById(R.id.footer_layout);
		endIndicator = layout.findViewById(R.id.footer_end_indicator);
		statusText = (TextView) layout.findViewById(R.id.footer_text);
	}

	/**
	 * Both views are hidden first, so each state starts from the same base. State 1 shows the
	 * ready hint. State 2 shows the indicator and keeps whatever text was last set. State 0
	 * removes both from the layout. Any other value shows the normal hint.
	 */
	public final void setState(int state) {
		statusText.setVisibility(View.INVISIBLE);
		endIndicator.setVisibility(View.INVISIBLE);
		if (state == 1) {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.footer_hint_ready);
		} else if (state == 2) {
			endIndicator.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.VISIBLE);
		} else if (state == 0) {
			statusText.setVisibility(View.GONE);
			endIndicator.setVisibility(View.GONE);
		} else {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.footer_hint_normal);
		}
	}

	public final void setBottomMargin(int bottomMargin) {
		// Negative margins are ignored, so the margin never drops below 0 through this method.
		if (bottomMargin >= 0) {
			// The cast requires footer_layout to sit inside a LinearLayout; otherwise it throws
			// ClassCastException.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) footerLayout.getLayoutParams();
			lp.bottomMargin = bottomMargin;
			footerLayout.setLayoutParams(lp);
		}
	}

	public final int getBottomMargin() {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) footerLayout.getLayoutParams();
		return params.bottomMargin;
	}

	public final void collapse() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) footerLayout.getLayoutParams();
		// Height 0 shrinks the block to nothing without changing its visibility; expand undoes
		// this.
		layoutParams.height = 0;
		footerLayout.setLayoutParams(layoutParams);
	}

	public final void expand() {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) footerLayout.getLayoutParams();
		// Wrapping content restores the block's natural height after collapse.
		layoutParams.height = LayoutParams.WRAP_CONTENT;
		footerLayout.setLayoutParams(layoutParams);
	}
}
