package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2749879.component.ImgTxtButton;

public final class ButtonFocusListener implements View.OnFocusChangeListener {
	public ButtonFocusListener(ImgTxtButton button) {
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		// Swaps the colour of the child tagged "mText" as focus changes. The button argument is
		// not kept.
		if (hasFocus)
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(2131230829));
		else
			((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(2131230828));
	}
}
