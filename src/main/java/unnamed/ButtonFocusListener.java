/*
 * Recolors the descendant tagged "mText" as focus changes: the pressed color on gaining focus, the
 * normal text color on losing it. The button argument is not stored.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2749879.component.ImgTxtButton;
import cn.zhui.client2749879.R;

public final class ButtonFocusListener implements View.OnFocusChangeListener {
	public ButtonFocusListener(ImgTxtButton button) {
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus)
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.imgtxt_text_pressed));
		else
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.imgtxt_text));
	}
}
