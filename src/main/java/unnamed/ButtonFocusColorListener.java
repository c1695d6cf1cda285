/*
 * Switches the text color of the child view tagged "mText" to the pressed color while the view has
 * focus, and back to the normal color when focus leaves. The constructor ignores the button it is
 * given.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2749879.component.ImgTxtButton;
import cn.zhui.client2749879.R;

public final class ButtonFocusColorListener implements View.OnFocusChangeListener {
	public ButtonFocusColorListener(ImgTxtButton button) {
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus)
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.imgtxt_text_pressed));
		else
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.imgtxt_text));
	}
}
